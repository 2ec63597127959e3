package clock

/** The wall clock that the rate alert's interval and the dialogs' action times are read from. */
object AppClock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}

/** ThunkDispatcher's name for the same clock. */
typealias TimeProvider = AppClock
