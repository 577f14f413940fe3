package app.support

/**
 * An enum whose entries carry an Int code; ValueLookup finds an entry by its code.
 */
enum class IntCodedEnum(val value: Int) {
    DEFAULT(0)
}
