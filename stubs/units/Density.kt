// Library name: Compose's Density (androidx.compose.ui.unit) under the name that app.helpers.AppUtils imports from units.
package units

typealias Density = androidx.compose.ui.unit.Density

/** Dp under the name DpValue (DpValue(v) a Dp of v, .value its float). */
typealias DpValue = androidx.compose.ui.unit.Dp

/** A Dp amount (as a Float) in pixels at this density. */
fun androidx.compose.ui.unit.Density.toPx(dp: Float): Float = dp * density

/** Density under the name ScreenDensity (app.activitytemplate.ActivityTemplateFragment2). */
typealias ScreenDensity = androidx.compose.ui.unit.Density
