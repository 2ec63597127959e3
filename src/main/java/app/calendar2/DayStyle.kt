/*
 * Defines the look of single day cells, with separate text and background colors for normal,
 * invalid, stressed, selected and today states, plus font, text size and vertical padding.
 */
package app.calendar2

import life.enerjoy.justfit.R
import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt
import app.mainthread.MainThreadHelper
import fonts.FontLoader

data class DayStyle(
    @ColorInt
    @JvmField val normalTextColor: Int = Color.BLACK,
    @ColorInt
    @JvmField val invalidTextColor: Int = Color.parseColor("#333334"),

    @ColorInt
    @JvmField val stressTextColor: Int = Color.BLACK,
    @ColorInt
    @JvmField val selectTextColor: Int = Color.WHITE,
    @ColorInt
    @JvmField val todayTextColor: Int = Color.BLACK,

    @ColorInt
    @JvmField val normalBackgroundColor: Int = Color.TRANSPARENT,
    @ColorInt
    @JvmField val invalidBackgroundColor: Int = Color.TRANSPARENT,
    @ColorInt
    @JvmField val selectBackgroundColor: Int = Color.parseColor("#f0003a"),
    @ColorInt
    @JvmField val stressBackgroundColor: Int = Color.TRANSPARENT,
    @ColorInt
    @JvmField val todayBackgroundColor: Int = Color.parseColor("#fcdbe3"),

    @JvmField val textFont: Typeface? = FontLoader.load(MainThreadHelper.getMainContext(), R.font.roboto),
    @JvmField val textSize: Float = 14f,
    @JvmField val verticalPadding: Float = 3f
)
