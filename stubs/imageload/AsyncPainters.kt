// Library names: coil-compose's rememberAsyncImagePainter(request) in compiled form.
package imageload

import M0.callComposable
import androidx.compose.runtime.Composer
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

object AsyncPainters {
    @JvmStatic fun rememberPainter(request: ImageRequest, composer: Composer): AsyncImagePainter =
        composer.callComposable { rememberAsyncImagePainter(request) }
}
