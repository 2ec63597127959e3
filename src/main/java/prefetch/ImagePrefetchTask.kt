package prefetch

import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import app.mainthread.MainThreadHelper

/**
 * Loads images ahead of use into the loader's caches. Kind 1 (layout.DispatchFunction1 kind 10,
 * an activity template's cover and detail images) runs the urls one after the other; a failed
 * load (Coil answers it with an error result) does not stop the rest.
 */
class ImagePrefetchTask(
    private val urls: List<String?>,
    private val imageLoader: ImageLoader,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = MainThreadHelper.getMainContext()
        for (url in urls) {
            imageLoader.execute(ImageRequest.Builder(context).data(url).build())
        }
    }
}
