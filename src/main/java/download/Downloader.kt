/*
 * Starts file downloads on the IO dispatcher, each in its own launched coroutine, and skips a URL
 * that is already in flight. Each job takes a permit from semaphore and runs a DownloadRequest. In
 * finally, it returns the permit and clears the URL.
 */
package download

import app.config3.TagLogger
import kotlinx.coroutines.CoroutineScope
import app.coroutine.context.launch
import app.coroutine.context.newJob
import app.coroutine4.EventLiveData
import config.Config
import kotlinx.coroutines.Dispatchers.IO as Dispatcher
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext

object Downloader : CoroutineScope {
    val semaphore = EventLiveData<Any?>(3)

    /** The finished downloads, `url to result` (ConfigSyncTask's name for [semaphore]). */
    val downloadState: EventLiveData<Any?> get() = semaphore
    private val activeUrls = CopyOnWriteArrayList<String>()

    override val coroutineContext: CoroutineContext
        get() = Dispatcher + newJob()

    fun download(
        remoteUrl: String,
        downloadPath: String,
        eTag: String,
        saveETag: (String) -> Unit
    ) {
        // A repeated call for a URL that is still downloading returns at once, and its path, ETag
        // and callback are ignored.
        if (remoteUrl in activeUrls) {
            if (Config.debug) {
                // debug-only logger access
                TagLogger
            }
            return
        }

        activeUrls += remoteUrl

        launch {
            semaphore.acquire()
            try {
                DownloadRequest(remoteUrl, eTag, saveETag).execute(downloadPath)
            } finally {
                semaphore.release()
                activeUrls -= remoteUrl
            }
        }
    }
}
