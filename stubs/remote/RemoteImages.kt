// Library name: Coil's AsyncImage in compiled form under remote.RemoteImages.NetworkImage (app.core.AppUtils' workout
// row image): the URL's image cropped into the modifier's bounds, the placeholder colour while it loads or fails.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package remote

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object RemoteImages {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun NetworkImage(
        modifier: Modifier?, url: String?, placeholder: Color, contentDescription: String?, onLoading: Any?, onError: Any?,
        composer: Composer, changed: Int,
    ) {
        val painter = ColorPainter(placeholder)
        composer.callComposable {
            AsyncImage(
                model = url, contentDescription = contentDescription, modifier = modifier ?: Modifier,
                placeholder = painter, error = painter, fallback = painter, contentScale = ContentScale.Crop,
            )
        }
    }
}
