// Stands in for Coil 2's AsyncImagePainter internals (its request state, the execute through an ImageLoader and the
// painter's state update), which ai.plan.CoroutineTask kind 24 runs: each new request is executed, the newest result kept.
package image

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import coil.request.ImageRequest
import coil.request.ImageResult

class ImageLoader(private val imageLoader: coil.ImageLoader, request: ImageRequest) {
    /** The request to show; a change starts a new execute. */
    var request: ImageRequest by mutableStateOf(request)

    /** The result of the newest request, null until one finishes. */
    var state: ImageResult? by mutableStateOf(null)
        private set

    suspend fun execute(request: ImageRequest): ImageResult = imageLoader.execute(request)

    fun updateState(result: ImageResult) {
        state = result
    }
}
