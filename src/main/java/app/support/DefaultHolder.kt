package app.support

/**
 * A holder with default contents; DefaultHolderSupplier gives a new one per call.
 */
class DefaultHolder
