package app.calendar2

import life.enerjoy.justfit.R
import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt
import app.mainthread.MainThreadHelper
import fonts.FontLoader

/**
 * Colours and text settings for a day cell. The default textFont is loaded through the main
 * context each time a DayStyle is built without one. The font may be null.
 */
data class DayStyle(
    @ColorInt
    val normalTextColor: Int = Color.BLACK,
    @ColorInt
    val invalidTextColor: Int = Color.parseColor("#333334"),

    @ColorInt
    val stressTextColor: Int = Color.BLACK,
    @ColorInt
    val selectTextColor: Int = Color.WHITE,
    @ColorInt
    val todayTextColor: Int = Color.BLACK,

    @ColorInt
    val normalBackgroundColor: Int = Color.TRANSPARENT,
    @ColorInt
    val invalidBackgroundColor: Int = Color.TRANSPARENT,
    @ColorInt
    val selectBackgroundColor: Int = Color.parseColor("#f0003a"),
    @ColorInt
    val stressBackgroundColor: Int = Color.TRANSPARENT,
    @ColorInt
    val todayBackgroundColor: Int = Color.parseColor("#fcdbe3"),

    val textFont: Typeface? = FontLoader.load(MainThreadHelper.getMainContext(), R.font.roboto),
    val textSize: Float = 14f,
    val verticalPadding: Float = 3f
)
