package Fg

/**
 * The object whose q1 the screen's back-press callback (AutoLoginDestination kind 26) reads: the
 * read only makes sure the object is set up, and back does nothing else on that screen.
 */
object y_2 {
    @JvmField
    val q1: Unit = Unit
}
