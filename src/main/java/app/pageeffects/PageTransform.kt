package app.pageeffects

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import kotlin.math.absoluteValue

/**
 * A pager page's graphics-layer transform; [kind] picks the effect. Kind 0 (ScreenRenderer kind 2, the activity-level
 * pages) shrinks the page while it scrolls away from the centre, from 1.0 to 0.9 one page away, as the guide's pager
 * cards do (app.guide3.GuidePagerItem).
 */
class PageTransform(@JvmField val scope: PagerScope, @JvmField val page: Int, @JvmField val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                val pageOffset = scope.calculateCurrentOffsetForPage(page).absoluteValue
                val scale = 1f - 0.1f * pageOffset.coerceIn(0f, 1f)
                layer.scaleX = scale
                layer.scaleY = scale
            }
            else -> throw IllegalStateException("PageTransform kind $kind")
        }
    }
}
