// Stands in for Compose foundation's border draw lambda for a generic outline (Border.kt: the border drawn once into a
// cached bitmap, then the content and the bitmap at the path's bounds, tinted by the colour filter), under the name
// J1.n_2(bounds, bitmapRef, pixelSize, colorFilter) that CallbackDispatcher kind 23 builds; pixelSize packs width, height.
package J1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize

class n_2(
    val bounds: Rect, val bitmap: kotlin.jvm.internal.H_2, val pixelSize: Long, val colorFilter: ColorFilter?,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.translate(bounds.left, bounds.top) {
            drawImage(
                bitmap.a as ImageBitmap,
                srcSize = IntSize((pixelSize ushr 32).toInt(), pixelSize.toInt()),
                colorFilter = colorFilter,
            )
        }
    }
}
