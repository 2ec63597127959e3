// Library names: WindowInsetsCompat (androidx.core.view), with the
// renamed members that the app reads: a (the insets themselves), g(typeMask) getInsets, and the
// Insets sides a left, b top, c right, d bottom.
package B2

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

val WindowInsetsCompat.a: WindowInsetsCompat get() = this
fun WindowInsetsCompat.g(typeMask: Int): Insets = getInsets(typeMask)
val Insets.a: Int get() = left
val Insets.b: Int get() = top
val Insets.c: Int get() = right
val Insets.d: Int get() = bottom
