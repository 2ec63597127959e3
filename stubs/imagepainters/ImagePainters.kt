// Library names: Coil 2's rememberAsyncImagePainter through the given composer (imageloading.Painters) under the name
// ImagePainters.rememberPainter.
package imagepainters

import androidx.compose.runtime.Composer
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import imageloading.Painters

object ImagePainters {
    @JvmStatic
    fun rememberPainter(request: ImageRequest, composer: Composer): AsyncImagePainter = Painters.rememberAsyncPainter(request, composer)
}
