package z8

/**
 * A supplier that takes no argument: each call of invoke gives a value.
 */
interface NoArgSupplier<T> {
    fun invoke(): T
}
