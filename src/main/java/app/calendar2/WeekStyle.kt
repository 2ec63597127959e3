/*
 * Defines the look of the weekday header row: text color, font, size, background and bottom
 * padding.
 */
package app.calendar2

import life.enerjoy.justfit.R
import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt
import fonts.FontLoader
import app.mainthread.MainThreadHelper

/**
 * The default font is loaded through the main context each time no font is passed.
 */
data class WeekStyle(
    @ColorInt
    @JvmField val textColor: Int = Color.parseColor("#868c90"),
    @JvmField val textFont: Typeface? = FontLoader.load(MainThreadHelper.getMainContext(), R.font.roboto),
    @JvmField val textSize: Float = 11f,
    @ColorInt
    @JvmField val backgroundColor: Int = Color.TRANSPARENT,
    @JvmField val bottomPadding: Float = 5f
)
