package E0

/** The object whose a AutoLoginDestination kind 15 reads (and discards) before it yields null. */
object g_2 {
    @JvmField
    val a: Any? = null
}
