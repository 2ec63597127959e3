// Library names: WindowInsetsControllerCompat (androidx.core.view) under its short name B2.I0_2, with the
// renamed members that the app calls: a (its implementation, the controller itself here) and
// S(light) setAppearanceLightStatusBars.
package B2

import androidx.core.view.WindowInsetsControllerCompat

val WindowInsetsControllerCompat.a: WindowInsetsControllerCompat get() = this
fun WindowInsetsControllerCompat.S(light: Boolean) { isAppearanceLightStatusBars = light }
