// Library names: Compose's painterResource, foundation's Image and the system bars' insets (dp) in compiled form under
// image.ImageKit (images.ImageKit is the same).
package image

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.ui.platform.LocalDensity

object ImageKit {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun painterResource(id: Int, changed: Int, composer: androidx.compose.runtime.Composer): Painter =
        composer.callComposable { painterResource(id) }

    /** The same painter under the name NpsScreens calls (images.ImageKit). */
    @JvmStatic
    fun painter(id: Int, changed: Int, composer: androidx.compose.runtime.Composer): Painter = painterResource(id, changed, composer)

    /** The navigation bar's bottom inset in dp (NpsScreens' sheet height; it compares and remembers it as a Float). */
    @JvmStatic
    fun navigationBarHeight(composer: androidx.compose.runtime.Composer): Float =
        composer.callComposable { with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp().value } }

    /** The status bar's top inset in dp. */
    @JvmStatic
    fun statusBarHeight(composer: androidx.compose.runtime.Composer): Float =
        composer.callComposable { with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp().value } }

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
