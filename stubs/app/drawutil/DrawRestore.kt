// Stands in for the end of Compose's inlined DrawScope.withTransform: the canvas restored, the context's size put back.
package app.drawutil

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object DrawRestore {
    /** [size] is packed: width's float bits high, height's low. */
    fun restore(context: DrawContext, size: Long) {
        context.canvas.restore()
        context.size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
    }
}
