// Library name: Compose's lerp (androidx.compose.ui.util) under the object that app.core.AppUtils.lerpColor calls.
package common

object Lerp {
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}
