package units

import display.DisplayUtils

/** Density conversions under the names app.workout2.WorkoutItemContent calls (display.DisplayUtils). */
object Dimensions {
    /** [dp] in whole pixels. */
    @JvmStatic fun dpToPx(dp: Int): Int = DisplayUtils.dpToPx(dp)

    /** [dp] in pixels. */
    @JvmStatic fun dpToPxF(dp: Float): Float = DisplayUtils.dpToPxFloat(dp)
}
