package app.screen

/** The screen's size class as layouts read it: compact when the display is not a large layout (com.bumptech.glide.d_2.S). */
class ScreenInfo private constructor() {
    fun isCompact(): Boolean = !com.bumptech.glide.d_2.S()

    companion object {
        @JvmField val INSTANCE: ScreenInfo = ScreenInfo()
    }
}
