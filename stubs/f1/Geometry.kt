// Library names: Compose geometry (androidx.compose.ui.geometry) under the short names that compiled
// code uses: a_2 Offset (a packed value; b equals, d minus, e plus, g toString of packed offsets),
// b_2 Rect, c_2 RoundRect(left, top, right, bottom, four packed corner radii), d_2 Size (a packed value;
// c minDimension of a packed size). Kotlin callers `import f1.*` for the members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size

typealias a_2 = Offset
typealias b_2 = Rect
typealias d_2 = Size

/** The Offset (boxed) of a packed offset, as a constructor call of a_2 reaches it. */
operator fun Offset.Companion.invoke(packed: Long): Offset = Offset(packed)

val Offset.a: Long get() = packedValue

fun Offset.Companion.b(first: Long, second: Long): Boolean = Offset(first) == Offset(second)
fun Offset.Companion.d(first: Long, second: Long): Long = (Offset(first) - Offset(second)).packedValue
fun Offset.Companion.e(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue
fun Offset.Companion.g(packed: Long): String = Offset(packed).toString()

/** RoundRect with its corner radii packed, in the order top-left, top-right, bottom-right, bottom-left. */
fun c_2(
    left: Float, top: Float, right: Float, bottom: Float,
    topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long,
): RoundRect = RoundRect(left, top, right, bottom, CornerRadius(topLeft), CornerRadius(topRight), CornerRadius(bottomRight), CornerRadius(bottomLeft))

val Size.a: Long get() = packedValue

fun Size.Companion.c(packed: Long): Float = Size(packed).minDimension
