package common

object Constants {
    /** Read by PlayerDelegate before its queue is made. */
    @JvmField
    val CHAR_TABLE = CharArray(0)
}
