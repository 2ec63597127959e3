package life.enerjoy.ui.component.video

/** The player of the video UI held by reference (its lifecycle observer pauses and resumes it). */
class PlayerHolder {
    @JvmField
    var player: Any? = null
}
