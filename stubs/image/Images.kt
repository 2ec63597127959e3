// Library names: Compose painterResource (androidx.compose.ui.res) and foundation Image under the name
// that compiled-form code imports from image, handed on to the real composables.
package image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Suppress("UNUSED_PARAMETER")
object Images {
    /**
     * Unlike compiled Compose calls, which pass on the caller's changed bits, this always invokes
     * the block with 0, and every `changed` argument in this object is ignored, so the called
     * composable compares each argument itself on recomposition.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <R> Composer.call(block: @Composable () -> R): R = (block as (Composer, Int) -> R).invoke(this, 0)

    /** The painter of a drawable resource (bitmap or vector). */
    @JvmStatic fun painterResource(id: Int, changed: Int, composer: Composer): Painter = composer.call { painterResource(id) }
    @JvmStatic fun painterFor(id: Int, changed: Int, composer: Composer): Painter = painterResource(id, changed, composer)
    @JvmStatic fun painterRes(id: Int, changed: Int, composer: Composer): Painter = painterResource(id, changed, composer)
    @JvmStatic fun loadPainter(id: Int, changed: Int, composer: Composer): Painter = painterResource(id, changed, composer)

    /**
     * The foundation Image: bit 3 of [default] leaves the alignment, 4 the content scale, 5 the alpha
     * and 6 the colour filter at their defaults.
     */
    @JvmStatic fun Image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) {
        composer.call {
            androidx.compose.foundation.Image(
                painter, contentDescription, modifier ?: Modifier,
                if (default and 8 != 0 || alignment == null) Alignment.Center else alignment,
                if (default and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                if (default and 32 != 0) 1f else alpha,
                if (default and 64 != 0) null else colorFilter,
            )
        }
    }

    @JvmStatic fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)

    @JvmStatic fun drawImage(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)
}
