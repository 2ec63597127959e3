package screen

import android.content.res.Resources

/** The screen's size (the action-info sheet sizes its button from the width). */
object ScreenUtils {
    /** The display's width in pixels. */
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
