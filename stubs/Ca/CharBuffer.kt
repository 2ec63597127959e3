// Stand-in for kotlinx.serialization's internal JSON string writer (JsonToStringWriter) under the short name
// that app.window.MultiHolder writes through: c the char array, b its used size, f(oldSize, additional)
// ensureTotalCapacity, p(text) write.
package Ca

class b_2 {
    @JvmField var c: CharArray = CharArray(128)
    @JvmField var b: Int = 0

    fun f(oldSize: Int, additional: Int) {
        val needed = oldSize + additional
        if (c.size < needed) c = c.copyOf(maxOf(needed, oldSize * 2))
    }

    fun p(text: String) {
        f(b, text.length)
        text.toCharArray(c, b, 0, text.length)
        b += text.length
    }

    override fun toString(): String = String(c, 0, b)
}
