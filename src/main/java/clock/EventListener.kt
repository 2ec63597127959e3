package clock

/** Told by the SDK's clock when a program (one run of the app in front) begins, ends or stops. */
interface EventListener {
    fun onProgramBegin()

    fun onProgramEnd()

    /** A program end that the clock reports after the fact, with the program's length in milliseconds. */
    fun onFakeProgramEnd(l: Long)

    fun onStop()
}
