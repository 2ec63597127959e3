// Library names: WindowInsetsControllerCompat (androidx.core.view), with the
// renamed members that the app calls: a (its implementation, the controller itself here) and
// S(light) setAppearanceLightStatusBars.
package B2

import androidx.core.view.WindowInsetsControllerCompat

val WindowInsetsControllerCompat.a: WindowInsetsControllerCompat get() = this
fun WindowInsetsControllerCompat.S(light: Boolean) { isAppearanceLightStatusBars = light }
