package display

import screen.ScreenUtils

/** The screen's size under the name that the guide's avatar text and the workout list read (ScreenUtils). */
object ScreenMetrics {
    /** The display's width in pixels. */
    @JvmStatic
    fun screenWidth(): Int = ScreenUtils.screenWidth()
}
