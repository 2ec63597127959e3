// Library name: Compose Color (androidx.compose.ui.graphics.Color) under the name ColorValues, with the
// members that its callers name as extensions of Color.Companion (import graphics.<member>). Compiled-form
// callers pass a colour as its packed Long; the Color part hands on to the real Color. The app's own
// colours are those of app.style.ColorPalette and the code's colour literals; friction and the
// deceleration numbers are the fling spline's (ViewConfiguration's scroll friction, ln(0.78)/ln(0.9)).
package graphics

import androidx.compose.ui.graphics.Color

typealias ColorValues = Color

/** ColorValues(packed): the Color of a packed value. */
fun ColorValues(value: Long): Color = unpacked(value)

val Color.packed: Long get() = packed(this)

fun Color.Companion.wrap(value: Long): Color = unpacked(value)
fun Color.Companion.alpha(color: Long): Float = unpacked(color).alpha
fun Color.Companion.withAlpha(alpha: Float, color: Long): Long = packed(unpacked(color).copy(alpha = alpha))
fun Color.Companion.withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
fun Color.Companion.copyAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)
fun Color.Companion.copyAlpha(alpha: Float, color: Color): Long = packed(color.copy(alpha = alpha))

// Packed colours (compiled-form callers)
val Color.Companion.white: Long get() = packed(White)
val Color.Companion.WHITE: Long get() = packed(White)
val Color.Companion.light: Long get() = packed(White)
val Color.Companion.black: Long get() = packed(Black)
val Color.Companion.BLACK: Long get() = packed(Black)
val Color.Companion.dark: Long get() = packed(Black)
val Color.Companion.unspecified: Long get() = packed(Unspecified)
val Color.Companion.PRIMARY: Long get() = packed(Color(0xFFF0003A))
val Color.Companion.primary: Long get() = packed(Color(0xFFF0003A))
val Color.Companion.indicator: Long get() = packed(Color(0xFFF0003A))
val Color.Companion.spinnerColor: Long get() = packed(Color(0xFFF0003A))
val Color.Companion.tint: Long get() = packed(Color(0xFFF0003A))
val Color.Companion.SECONDARY: Long get() = packed(Color(0xFF6C7281))
val Color.Companion.loadingText: Long get() = packed(Color(0xFF6C7281))
val Color.Companion.textColor: Long get() = packed(Color(0xFF2F323A))
val Color.Companion.titleText: Long get() = packed(Color(0xFF2F323A))
val Color.Companion.blue: Long get() = packed(Blue)
val Color.Companion.overlayColor: Long get() = packed(Color(0x99000000))

// Colours as Color (idiomatic callers)
val Color.Companion.backgroundColor: Color get() = Color(0xFFFBFBFB)
val Color.Companion.defaultColor: Color get() = Color(0xFF2F323A)
val Color.Companion.labelColor: Color get() = Color(0xFFF0003A)
val Color.Companion.flameColor: Color get() = Color(0xFFFF8A00)
val Color.Companion.statusBarColor: Color get() = Color.White

/** A timestamp that is not set. */
val Color.Companion.defaultValue: Long get() = 0L

val Color.Companion.friction: Float get() = 0.015f
val Color.Companion.decelerationRate: Float get() = (Math.log(0.78) / Math.log(0.9)).toFloat()
val Color.Companion.decelerationMinusOne: Float get() = decelerationRate - 1f

/** The boxed Color of a packed value (for Java callers, which can't box a value class). */
fun boxed(value: Long): Any = unpacked(value)

/** The packed app colours for Java callers (ColorValuesKt.PRIMARY ...). */
@JvmField val PRIMARY: Long = packed(Color(0xFFF0003A))
@JvmField val SECONDARY: Long = packed(Color(0xFF6C7281))
