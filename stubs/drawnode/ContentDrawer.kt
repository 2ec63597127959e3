// Library names: Compose's ContentDrawScope (drawScope = the scope itself as a DrawScope) and DrawContext's
// size and canvas as an inlined withTransform reads them (currentSize() packed: width's float bits high, height's low;
// canvas()) in app.bridelix.animation.AnimationStepLambda's last variant (`import drawnode.*`).
package drawnode

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

val ContentDrawScope.drawScope: DrawScope get() = this

fun DrawContext.currentSize(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

fun DrawContext.canvas(): Canvas = canvas
