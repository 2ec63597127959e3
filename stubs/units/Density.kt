// Library name: Compose's Density (androidx.compose.ui.unit), as app.helpers.AppUtils uses it.
package units

/** A Dp amount (as a Float) in pixels at this density. */
fun androidx.compose.ui.unit.Density.toPx(dp: Float): Float = dp * density
