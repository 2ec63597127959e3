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

/** Coil 2's ImageRequest.Builder under imageload's name (its data/transitionFactory properties: imageloading). */
typealias ImageRequestBuilder = coil.request.ImageRequest.Builder
