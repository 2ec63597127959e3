// Library names: Compose Color (androidx.compose.ui.graphics) helpers under the name that compiled-form code imports
// from graphics: a colour is its packed value as a Long; rectangleShape is RectangleShape.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object ColorUtils {
    /** The Compose compiler's stability flag of Color (its $stable: 0, stable), which compiled code reads beside a colour. */
    @JvmField val stability: Int = 0
    @JvmField val rectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
    /** The same shape under the name rectangle (app.activitytemplate.WorkoutScreenKt's backgrounds). */
    val rectangle: Shape get() = rectangleShape
    /** Modifier.background's default shape (RectangleShape) under the name defaultShape (app.util7's message box). */
    @JvmField val defaultShape: Shape = androidx.compose.ui.graphics.RectangleShape
    /** The same default shape under the name backgroundShape (the guide paywall's body, app.ui.layout.BoxConstraintsContent). */
    @JvmField val backgroundShape: Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic fun fromArgb(argb: Int): Long = packed(Color(argb))
    /** Color.toArgb() in static form (WorkoutActionInfoActivity's status bar colour). */
    @JvmStatic fun toArgb(color: Color): Int = color.toArgb()
    @JvmStatic fun toLongColor(argb: Int): Long = fromArgb(argb)
    /** An opaque colour of red, green and blue (0-255), packed. */
    @JvmStatic fun rgb(red: Int, green: Int, blue: Int): Long = packed(Color(red, green, blue))
    /** rgb under the name fromRgb. */
    @JvmStatic fun fromRgb(red: Int, green: Int, blue: Int): Long = rgb(red, green, blue)
    /** An ARGB colour written as an unsigned Long literal (0xFFxxxxxx). */
    @JvmStatic fun fromArgb(argb: Long): Long = packed(Color(argb))
    /** fromArgb under the name color(0xFFxxxxxx). */
    @JvmStatic fun color(argb: Long): Long = fromArgb(argb)
    /** fromArgb under the name colorOf(0xFFxxxxxx). */
    @JvmStatic fun colorOf(argb: Long): Long = fromArgb(argb)
    /** fromArgb under the names fromLong(0xFFxxxxxx) and fromInt(argb). */
    @JvmStatic fun fromLong(argb: Long): Long = fromArgb(argb)
    @JvmStatic fun fromInt(argb: Int): Long = fromArgb(argb)
}
