// Library names: Compose's painterResource and foundation's Image in compiled form under image.ImageKit.
package image

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

object ImageKit {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun painterResource(id: Int, changed: Int, composer: androidx.compose.runtime.Composer): Painter =
        composer.callComposable { painterResource(id) }

    /** Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter); a null or masked argument takes Image's default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
              alpha: Float, colorFilter: ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        composer.callComposable {
            Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
                if (defaults and 32 != 0) 1f else alpha, colorFilter)
        }
    }
}
