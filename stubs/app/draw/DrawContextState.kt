// Stands in for Compose's DrawContext as an inlined clipPath reaches it through the draw transform
// (transform -> its context -> canvas().clipPath): the DrawTransform itself clips, so canvas() is the transform.
package app.draw

import androidx.compose.ui.graphics.drawscope.DrawTransform

fun DrawTransform.canvas(): DrawTransform = this
