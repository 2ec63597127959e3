// Library names: Compose's Path.Direction, and the draw transform whose context an inlined clipPath reads
// (CanvasTransform.context is the transform itself: app.draw.DrawContextState).
package app.graphics

import androidx.compose.ui.graphics.drawscope.DrawTransform

val DrawTransform.context: DrawTransform get() = this
