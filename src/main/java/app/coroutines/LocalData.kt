/*
 * Value holder pairing a LocalRule with a type string and a related id, compared field by field,
 * so instances with the same three values are equal, hash alike and print the same.
 */
package app.coroutines

class LocalData(val rule: LocalRule, val type: String, val relatedId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocalData) {
            return false
        }
        if (this.rule != other.rule) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.relatedId != other.relatedId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the usual multiply-by-31 scheme, in the same order
        // that equals checks them.
        val hashCode = rule.hashCode()
        val result = (hashCode * 31) + type.hashCode()
        return (result * 31) + relatedId.hashCode()
    }

    override fun toString(): String {
        val localData2 = StringBuilder()

        localData2.append("LocalData(rule=")
        localData2.append(rule)
        localData2.append(", type=")
        localData2.append(type)
        localData2.append(", relatedId=")
        localData2.append(relatedId)
        localData2.append(")")

        return localData2.toString()
    }
}
