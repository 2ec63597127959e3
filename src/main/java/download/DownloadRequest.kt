package download

import app.dispatch3.ThunkDispatcher
import delegates.lazyValue

class DownloadRequest(
    val downloadUrl: String,
    val eTag: String,
    val saveETag: (String) -> Unit
) {
    /**
     * The client is looked up on first use, not when the request is built.
     */
    private val client by lazyValue(ThunkDispatcher(this, 27))
}
