package listeners

/** Told when the SDK's program ends or stops; update takes the program list that a sync brings. */
interface ProgramListener {
    fun onProgramEnded()

    fun onStopped()

    fun update(items: List<*>)
}
