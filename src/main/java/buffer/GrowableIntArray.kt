/*
 * A growable Int buffer for DispatcherSelector that keeps its logical size separate from the
 * backing array's length.
 */
package buffer

internal class GrowableIntArray : DispatcherSelector() {

    @JvmField
    var data = IntArray(0)

    override var size: Int = 0

    override fun exportArray(): Any = data.copyOf(size)

    override fun ensureCapacity(capacity: Int) {
        val oldArray = data
        if (oldArray.size < capacity) {
            // Growth at least doubles: a 4-slot array asked for 5 becomes 8, while a request for
            // 20 gives 20.
            val newSize = maxOf(capacity, oldArray.size * 2)
            data = oldArray.copyOf(newSize)
        }
    }
}
