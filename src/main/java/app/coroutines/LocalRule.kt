/*
 * Wraps a LocalTime as a rule whose identity is that time alone; the repeat flag and day offset
 * appear only as fixed constants in hashing and printing.
 */
package app.coroutines

import java.time.LocalTime

class LocalRule constructor(val time: LocalTime) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is LocalRule) {
            if (this.time == other.time) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The constant terms add the same amount to every hash, so rules with equal times still
        // get equal hashes.
        return (((true.hashCode() * 31) + time.hashCode()) * 31) + 0.hashCode()
    }

    override fun toString(): String {
        val localData2 = StringBuilder()
        localData2.append("LocalRule(ifRepeat=")

        localData2.append(true)

        localData2.append(", time=")

        localData2.append(time)

        localData2.append(", dayOffset=")

        localData2.append(0)
        localData2.append(")")

        return localData2.toString()
    }
}
