package md

/**
 * One shared instance (a) with the mode that b sets (AutoLoginDestination kinds 2 and 14 hand out
 * a after setting mode c_2.b).
 */
object b_2 {
    @JvmField
    val a: b_2 = this

    @JvmStatic
    var mode: c_2 = c_2.a
        private set

    @JvmStatic
    fun b(mode: c_2) {
        this.mode = mode
    }
}
