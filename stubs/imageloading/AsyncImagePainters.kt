// Library name: Coil 2's rememberAsyncImagePainter through the given composer (Painters.rememberAsyncPainter) under the
// name app.boost.recipe.LazyItemContent2 calls.
package imageloading

import androidx.compose.runtime.Composer
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

object AsyncImagePainters {
    @JvmStatic fun rememberPainter(request: ImageRequest, composer: Composer): AsyncImagePainter = Painters.rememberAsyncPainter(request, composer)
}
