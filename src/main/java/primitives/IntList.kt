package primitives

/** A list view of part of an int array, [start] to [end] (ComposeParcelUtils.asList / toIntArray, which copies that range back). */
class IntList(val start: Int, val end: Int, val array: IntArray) : AbstractList<Int>(), RandomAccess {
    override val size: Int get() = end - start
    override fun get(index: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index $index, size $size")
        return array[start + index]
    }
}

/** Digit values of the ASCII characters (ComposeParcelUtils.tryParseInt): '0'..'9' = 0..9, letters = 10..35, others -1. */
object DigitTable {
    @JvmField
    val digits: ByteArray = ByteArray(128) { code ->
        when (code.toChar()) {
            in '0'..'9' -> (code - '0'.code).toByte()
            in 'a'..'z' -> (code - 'a'.code + 10).toByte()
            in 'A'..'Z' -> (code - 'A'.code + 10).toByte()
            else -> -1
        }
    }
}
