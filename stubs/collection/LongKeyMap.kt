// Library name: androidx.collection's LongSparseArray under collection.LongKeyMap, as the pointer-input code merged into
// app.workout.review.ValueHolder uses it (Compose's PointerInputChangeEventProducer: the previous pointer states by id, the
// changes by id): put takes the value first. LongKeyMap(null) or LongKeyMap(capacity).
package collection

import androidx.collection.LongSparseArray

class LongKeyMap(capacity: Int?) {
    @JvmField val entries = LongSparseArray<Any?>(capacity ?: 10)

    fun get(key: Long): Any? = entries.get(key)

    fun put(value: Any?, key: Long) = entries.put(key, value)

    fun remove(key: Long) = entries.remove(key)
}
