// Stand-in for Compose's Velocity (packed x, y floats; its constructor is internal) under the short name V1.q_2
// that app.window.MultiHolder's onPostFling returns: a the packed value, d(a, b) the packed difference a - b.
package V1

class q_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun d(a: Long, b: Long): Long {
            val x = Float.fromBits((a ushr 32).toInt()) - Float.fromBits((b ushr 32).toInt())
            val y = Float.fromBits(a.toInt()) - Float.fromBits(b.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
