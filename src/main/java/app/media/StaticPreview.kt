package app.media

import loadmode.LoadMode

/** The load mode that shows a still of the video while autoplay is off (PlayerSourceLoader starts its background load). */
object StaticPreview : LoadMode() {
    val INSTANCE: StaticPreview get() = this
}
