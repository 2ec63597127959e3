/*
 * Builds a graphics-layer block that scales a pager item by how far the page at offset is from the
 * pager's current scroll position. In mode 0 it also fades the item.
 */
package app.guide3

import app.ui2.ComposeUtils2
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs
import pager.PagerStateHolder
import app.range.MathUtils

class ScaleOffsetLayer(
    val pagerState: PagerStateHolder,
    val offset: Int,
    val mode: Int
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        when (mode) {
            0 -> {
                // pageOffset is |offsetFraction + currentPage - offset|, clamped to 0..1 below.
                // For the item at offset 3, with page 2 current and fraction 0.5, it is 0.5,
                // giving scale 1.055 and alpha 0.75. The settled current page gets 1.16 and 1.
                val f = pagerState.state.currentPage() - offset
                val pageOffset = abs((pagerState.state.offsetFraction.value as Number).toFloat() + f)
                val scale = ComposeUtils2.lerp(
                    0.95f,
                    1.16f,
                    1f - MathUtils.coerceIn(pageOffset, 0f, 1f)
                )
                scope.setScaleX(scale)
                scope.setScaleY(scale)
                scope.setAlpha(
                    ComposeUtils2.lerp(
                        0.5f,
                        1f,
                        1f - MathUtils.coerceIn(pageOffset, 0f, 1f)
                    )
                )
            }
            else -> {
                // Uses the same distance without fading. An item one or more pages away stays at
                // 0.85, and the settled current page gets 1.
                val f = pagerState.state.currentPage() - offset
                val scale = ComposeUtils2.lerp(
                    0.85f,
                    1f,
                    1f - MathUtils.coerceIn(
                        abs((pagerState.state.offsetFraction.value as Number).toFloat() + f),
                        0f,
                        1f
                    )
                )
                scope.setScaleX(scale)
                scope.setScaleY(scale)
            }
        }
    }
}
