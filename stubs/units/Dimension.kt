// Library name: Compose's Dp, made from a whole number (analytics.ServiceFactory kind 18: the absolute elevation 0).
package units

typealias Dimension = androidx.compose.ui.unit.Dp

fun Dimension(value: Int): Dimension = androidx.compose.ui.unit.Dp(value.toFloat())
