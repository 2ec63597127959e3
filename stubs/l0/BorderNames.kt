// Stands in for Compose foundation's internal BorderModifierNode and its private BorderCache and draw lambdas
// (androidx.compose.foundation, Border.kt), under the short names that CallbackDispatcher kind 23 (the node's draw) uses:
// p_2 the node (n0 its cache, o0 the width in dp, p0 the brush, q0 the shape), m_2 the cache (a bitmap, b its canvas,
// c the draw scope that draws into it, d the border path), n_2 the rectangle border, o_2 the rounded-rectangle border.
// Also l0.w_2: a clickable node's enabled flag (s0) and click (t0), which CallbackDispatcher kind 25 reads.
package l0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import kotlin.math.max

class p_2(width: Float, brush: Brush, shape: Shape) {
    @JvmField var n0: m_2? = null
    @JvmField var o0: Float = width
    @JvmField var p0: Brush = brush
    @JvmField var q0: Shape = shape
}

class m_2 {
    @JvmField var a: ImageBitmap? = null
    @JvmField var b: Canvas? = null
    @JvmField var c: CanvasDrawScope? = null
    @JvmField var d: Path? = null
}

private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
private fun size(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
private fun radius(packed: Long) = CornerRadius(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/** The rectangle border: the content, then the rectangle at topLeft/size in the brush and style. */
class n_2(val brush: Brush, val topLeft: Long, val size: Long, val style: DrawStyle) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawRect(brush, offset(topLeft), size(size), style = style)
    }
}

/**
 * The rounded-rectangle border with equal corners: filled when the stroke covers the shape; when the corner is tighter
 * than half the stroke, the rounded rectangle clipped to outside the inner rectangle; else a stroke inset by half its width.
 */
class o_2(
    val fillArea: Boolean, val brush: Brush, val cornerRadius: Long, val halfStroke: Float, val strokeWidth: Float,
    val topLeft: Long, val borderSize: Long, val stroke: Stroke,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val corner = radius(cornerRadius)
        when {
            fillArea -> scope.drawRoundRect(brush, cornerRadius = corner)
            corner.x < halfStroke -> scope.clipRect(
                strokeWidth, strokeWidth, scope.size.width - strokeWidth, scope.size.height - strokeWidth, ClipOp.Difference,
            ) { drawRoundRect(brush, cornerRadius = corner) }
            else -> scope.drawRoundRect(
                brush, offset(topLeft), size(borderSize),
                CornerRadius(max(0f, corner.x - halfStroke), max(0f, corner.y - halfStroke)), style = stroke,
            )
        }
    }
}

class w_2(enabled: Boolean, onClick: Function0<Unit>) {
    @JvmField var s0: Boolean = enabled
    @JvmField var t0: Function0<Unit> = onClick
}
