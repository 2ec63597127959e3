// Stand-in for kotlinx.serialization's internal JSON escape tables (StringOps) under the short name rc.m_2:
// b the marker of each char below 93 (0 none, 1 a whole replacement in a, else the char written after a
// backslash), a the replacements (\u00XX for control chars).
package rc

object m_2 {
    @JvmField val a: Array<String?> = arrayOfNulls(93)
    @JvmField val b: ByteArray = ByteArray(93)

    init {
        for (c in 0 until 32) {
            a[c] = "\\u" + String.format("%04x", c)
            b[c] = 1
        }
        for ((c, escape) in listOf('"' to '"', '\\' to '\\', '\t' to 't', '\b' to 'b', '\n' to 'n', '\r' to 'r', '\u000c' to 'f')) {
            a[c.code] = "\\" + escape
            b[c.code] = escape.code.toByte()
        }
    }
}
