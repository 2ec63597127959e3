// Library names: foundation's Image and painterResource in compiled form as shared.SharedCalls
// (image's defaults mask: bit 3 alignment, 4 contentScale, 5 alpha, 6 colorFilter).
package shared

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

object SharedCalls {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun painter(id: Int, changed: Int, composer: Composer): Painter = composer.callComposable { painterResource(id) }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // A null modifier, alignment or contentScale falls back to its default here even when its
        // defaults bit is clear, while Compose's Image declares these parameters non-null.
        fun dflt(bit: Int) = defaults and (1 shl bit) != 0
        composer.callComposable {
            Image(
                painter, contentDescription, modifier ?: Modifier,
                if (dflt(3) || alignment == null) Alignment.Center else alignment,
                if (dflt(4) || contentScale == null) ContentScale.Fit else contentScale,
                if (dflt(5)) 1f else alpha,
                if (dflt(6)) null else colorFilter,
            )
        }
    }
}
