package app.calendar2

import life.enerjoy.justfit.R
import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt
import fonts.FontLoader
import app.mainthread.MainThreadHelper

/**
 * Weekday header style. The default font is loaded on each construction that omits textFont.
 */
data class WeekStyle(
    @ColorInt
    val textColor: Int = Color.parseColor("#868c90"),
    val textFont: Typeface? = FontLoader.load(MainThreadHelper.getMainContext(), R.font.roboto),
    val textSize: Float = 11f,
    @ColorInt
    val backgroundColor: Int = Color.TRANSPARENT,
    val bottomPadding: Float = 5f
)
