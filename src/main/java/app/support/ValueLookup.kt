/*
 * Scans IntCodedEnum entries in declaration order and returns the first whose value equals the
 * number.
 */
package app.support

object ValueLookup {
    fun fromInt(num: Int): IntCodedEnum? {
        for (entry in IntCodedEnum.values()) {
            if (entry.value == num) {
                return entry
            }
        }
        // Reached only when no entry matches, so callers must handle null.
        return null
    }
}
