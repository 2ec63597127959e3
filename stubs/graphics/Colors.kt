// Library names: Compose Color (androidx.compose.ui.graphics) under the name that compiled-form code
// imports from graphics. A colour is its packed value as a Long, as compiled code passes it;
// textColor, accentColor and LABEL_COLOR are the app's own colours (app.style.ColorPalette).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

/** The packed value of [color]. */
internal fun packed(color: Color): Long = color.value.toLong()

/** The Color of a packed value. */
internal fun unpacked(value: Long): Color = Color(value.toULong())

object Colors {
    @JvmField val White: Long = packed(Color.White)
    @JvmField val Black: Long = packed(Color.Black)
    @JvmField val Gray: Long = packed(Color.Gray)
    @JvmField val Transparent: Long = packed(Color.Transparent)
    @JvmField val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmField val textColor: Long = packed(Color(0xFF2F323A))
    @JvmField val LABEL_COLOR: Long = packed(Color(0xFF2F323A))
    @JvmField val accentColor: Long = packed(Color(0xFFF0003A))

    /** Color(argb) from a 32-bit ARGB value held in a Long. */
    @JvmStatic fun colorOf(argb: Long): Long = packed(Color(argb))
    @JvmStatic fun colorOf(argb: Int): Long = packed(Color(argb))
    @JvmStatic fun color(argb: Long): Long = packed(Color(argb))
    @JvmStatic fun color(red: Int, green: Int, blue: Int): Long = packed(Color(red, green, blue))
    @JvmField val rectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic fun fromLong(argb: Long): Long = packed(Color(argb))
    @JvmStatic fun fromInt(argb: Int): Long = packed(Color(argb))
    @JvmStatic fun colorOfInt(argb: Int): Long = packed(Color(argb))
    @JvmStatic fun rgb(red: Int, green: Int, blue: Int): Long = packed(Color(red, green, blue))
    @JvmStatic fun fromRgb(red: Int, green: Int, blue: Int): Long = packed(Color(red, green, blue))
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = packed(unpacked(color).copy(alpha = alpha))
    @JvmStatic fun luminance(color: Long): Float = unpacked(color).luminance()
    @JvmStatic fun compositeOver(color: Long, background: Long): Long = packed(unpacked(color).compositeOver(unpacked(background)))
}

/** The same colours under the name Graphics (app.helpers.AppUtils, app.core.AppUtils). */
typealias Graphics = Colors
