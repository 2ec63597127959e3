// Stands in for androidx.collection's MutableObjectFloatMap as NavHost's zIndices use it (MultiActionFunction's
// last kind): indexOf(key) (findKeyIndex: -1 when absent), values (the float at an index), put(value, key).
package collection

class FloatMap {
    private val keys = ArrayList<Any?>()
    var values = FloatArray(0)
        private set

    fun indexOf(key: Any?): Int = keys.indexOf(key)

    fun put(value: Float, key: Any?) {
        val index = keys.indexOf(key)
        if (index >= 0) {
            values[index] = value
        } else {
            keys.add(key)
            values = values.copyOf(keys.size).also { it[keys.size - 1] = value }
        }
    }
}
