// Library name: Compose's lerp (androidx.compose.ui.util) as the snapping wheel in app.animation2.MultiActionFunction calls it.
package math

object Interpolation {
    @JvmStatic fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}
