/*
 * Singleton zero-argument function that constructs a new DefaultHolder on every invocation.
 */
package app.support

import kotlin.jvm.functions.Function0

object DefaultHolderSupplier : Function0<DefaultHolder> {
    override fun invoke(): DefaultHolder {
        return DefaultHolder()
    }
}
