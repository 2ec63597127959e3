// Library names: androidx.compose.ui.unit types under the `unit` names that com.bumptech.glide.f_2 imports.
package unit

import V1.h

typealias Density = androidx.compose.ui.unit.Density
typealias Dp = androidx.compose.ui.unit.Dp
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias Constraints = androidx.compose.ui.unit.Constraints

/** Density's conversions under the names that compiled-form code calls: scale is density, sizes in dp. */
fun androidx.compose.ui.unit.Density.dpToPx(value: Float): Float = androidx.compose.ui.unit.Dp(value).toPx()
fun androidx.compose.ui.unit.Density.roundDpToPx(value: Float): Int = androidx.compose.ui.unit.Dp(value).roundToPx()
fun androidx.compose.ui.unit.Density.scale(): Float = density

/** Dp equality of two sizes given as floats. */
fun androidx.compose.ui.unit.Dp.Companion.areEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

/** The max width of packed constraints (BoxWithConstraintsScope.b), in px as a Float (app.pricing.ui.ScreenLambda). */
fun androidx.compose.ui.unit.Constraints.Companion.maxWidth(constraints: Long): Float = androidx.compose.ui.unit.Constraints.h(constraints).toFloat()

/** The px size of [dp] dp as compiled code calls it (ScreenLambda: width in px / toDp(1) = width in dp; 600 / 2 = 300). */
fun androidx.compose.ui.unit.Density.toDp(dp: Int): Float = dp.toFloat() * density

fun androidx.compose.ui.unit.Density.pxToDp(px: Int): Float = px / density
