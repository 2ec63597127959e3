// Library name: the end of Compose's withTransform (androidx.compose.ui.graphics.drawscope) under the name
// drawutil.DrawStates.restore(drawContext, size): the canvas saved before the transform is restored and the
// draw size captured before it is set back.
package drawutil

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object DrawStates {
    fun restore(context: DrawContext, previousSize: Size) {
        context.canvas.restore()
        context.size = previousSize
    }
}
