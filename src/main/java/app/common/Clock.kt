package app.common

/** The wall clock that expiry checks read. */
object Clock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
