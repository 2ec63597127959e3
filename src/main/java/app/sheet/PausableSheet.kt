package app.sheet

/** A sheet that a click closes (ClickDispatcher kind 13): dismissSheet closes it. */
interface PausableSheet {
    fun dismissSheet()
}
