// Library name: a TextRange packed as compiled code holds it (J1.E_2.b(start, end)), as app.compose.LambdaDispatcher
// kind 10 uses it (J1.M_2(packed) there is TextRange's own internal constructor).
package J1


object E_2 {
    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
