/*
 * Singleton zero-argument function whose every call yields the same empty string literal.
 */
package app.support

import kotlin.jvm.functions.Function0

object EmptyStringSupplierTwo : Function0<String> {
    override fun invoke(): String {
        return ""
    }
}
