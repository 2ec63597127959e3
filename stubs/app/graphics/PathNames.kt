// Library name: the draw transform whose context an inlined clipPath reads
// (DrawTransform.context is the transform itself).
package app.graphics

import androidx.compose.ui.graphics.drawscope.DrawTransform

val DrawTransform.context: DrawTransform get() = this
