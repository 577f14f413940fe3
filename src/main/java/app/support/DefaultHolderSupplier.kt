package app.support

import z8.NoArgSupplier

object DefaultHolderSupplier : NoArgSupplier<DefaultHolder> {
    /**
     * Builds a new DefaultHolder per call, so callers never share one.
     */
    override fun invoke(): DefaultHolder {
        return DefaultHolder()
    }
}
