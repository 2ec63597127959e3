package display

import android.content.res.Resources

/** Density conversions with the display's metrics (the action-info sheet's button width). */
object DisplayUtils {
    /** [dp] in whole pixels. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    /** [dp] in pixels. */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
