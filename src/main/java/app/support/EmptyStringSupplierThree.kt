package app.support

import z8.NoArgSupplier

/**
 * Stateless singleton; every call returns the same empty string.
 */
object EmptyStringSupplierThree : NoArgSupplier<String> {
    override fun invoke(): String {
        return ""
    }
}
