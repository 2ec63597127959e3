// Library names: Rect's and RoundRect's members under the short names that foundation's border drawing (CallbackDispatcher
// kind 23) uses (`import f1.*`): Rect a left, b top, c right, d bottom; RoundRect a() height, b() width, corner radii
// (packed) e top-left, f top-right, g bottom-right, h bottom-left.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect

val Rect.a: Float get() = left
val Rect.b: Float get() = top
val Rect.c: Float get() = right
val Rect.d: Float get() = bottom

fun RoundRect.a(): Float = height
fun RoundRect.b(): Float = width
val RoundRect.e: Long get() = topLeftCornerRadius.packedValue
val RoundRect.f: Long get() = topRightCornerRadius.packedValue
val RoundRect.g: Long get() = bottomRightCornerRadius.packedValue
val RoundRect.h: Long get() = bottomLeftCornerRadius.packedValue
