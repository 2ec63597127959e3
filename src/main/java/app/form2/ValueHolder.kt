/*
 * Wraps one nullable value so that two holders are equal and hash alike exactly when their values
 * are equal; null hashes to 0.
 */
package app.form2

class ValueHolder(@JvmField val value: Any?) {
    override fun equals(other: Any?): Boolean {
        if (other != null && other is ValueHolder) {
            if (value == other.value) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
