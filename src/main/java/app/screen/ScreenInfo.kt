package app.screen

/** The screen's size class as layouts read it: compact when the display is not a large layout (com.bumptech.glide.d_2.S). */
class ScreenInfo private constructor() {
    fun isCompact(): Boolean = !com.bumptech.glide.d_2.S()

    /** isCompact() as the property that the join button reads (ScreenInfo.instance.isCompact). */
    @get:JvmName("isCompactValue")
    val isCompact: Boolean get() = isCompact()

    companion object {
        @JvmField val INSTANCE: ScreenInfo = ScreenInfo()

        /** INSTANCE under the name the join button reads. */
        val instance: ScreenInfo get() = INSTANCE
    }
}
