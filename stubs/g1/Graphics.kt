// Library names: Compose graphics (androidx.compose.ui.graphics) under the short names that compiled
// code uses: s Color (packed colours as Long: b Black, f White, i Transparent, j Unspecified; b(alpha, colour)
// copy with alpha, d(colour) alpha), h_2 Path (a addRoundRect), k_2 the Android path helpers, Brush,
// l_2 a tint ColorFilter, i_2 an Android PathEffect as Compose's, y_2 ImageBitmapConfig, ImageBitmap, c_2 nativeCanvas,
// Outline.Generic. Kotlin callers `import g1.*` for the members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g1

import android.graphics.Bitmap
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.nativeCanvas

typealias s = Color
typealias h_2 = Path
typealias l_2 = ColorFilter
typealias y_2 = ImageBitmapConfig

/** The Color (boxed) of a packed colour. */
fun s(value: Long): Color = Color(value.toULong())

/** The packed colour. */
val Color.a: Long get() = value.toLong()

val Color.Companion.b: Long get() = Color.Black.value.toLong()
val Color.Companion.f: Long get() = Color.White.value.toLong()
val Color.Companion.i: Long get() = Color.Transparent.value.toLong()
val Color.Companion.j: Long get() = Color.Unspecified.value.toLong()

/** Color.copy(alpha) of a packed colour. */
fun Color.Companion.b(alpha: Float, color: Long): Long = s(color).copy(alpha = alpha).value.toLong()

/** Color.alpha of a packed colour. */
fun Color.Companion.d(color: Long): Float = s(color).alpha

/** Path.addRoundRect(roundRect) (the default direction). */
fun Path.Companion.a(path: Path, roundRect: RoundRect) = path.addRoundRect(roundRect)

/** ColorFilter.tint(colour, blendMode): the blend mode first, as compiled code passes it. */
fun l_2(blendMode: Int, color: Long): ColorFilter = ColorFilter.tint(s(color), BlendMode(blendMode))

/** ImageBitmapConfig(value), as a constructor call of y_2 reaches it. */
operator fun ImageBitmapConfig.Companion.invoke(value: Int): ImageBitmapConfig = ImageBitmapConfig(value)

/** AndroidPathEffect(native): the Compose PathEffect of an Android one. */
fun i_2(effect: android.graphics.PathEffect): PathEffect = effect.toComposePathEffect()

val ImageBitmapConfig.a: Int get() = value

/** The Android bitmap behind an ImageBitmap, and its config's value. */
val ImageBitmap.a: Bitmap get() = asAndroidBitmap()
fun ImageBitmap.a(): Int = config.value

val Outline.Generic.e: Path get() = path

/** The Android path helpers: a Path(), b the platform direction, c throws IllegalStateException(message). */
object k_2 {
    @JvmStatic fun a(): Path = androidx.compose.ui.graphics.Path()
    @JvmStatic fun b(direction: Path.Direction): android.graphics.Path.Direction =
        if (direction == Path.Direction.Clockwise) android.graphics.Path.Direction.CW else android.graphics.Path.Direction.CCW
    @JvmStatic fun c(message: String): Nothing = throw IllegalStateException(message)
}

/** The Android canvas behind a Compose Canvas. */
object c_2 {
    @JvmStatic fun a(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
