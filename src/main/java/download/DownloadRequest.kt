package download

import app.dispatch3.ThunkDispatcher
import app.mainthread.MainThreadHelper
import delegates.lazyValue
import java.io.File

class DownloadRequest(
    val downloadUrl: String,
    val eTag: String,
    val saveETag: (String) -> Unit
) {
    /**
     * The client is looked up on first use, not when the request is built.
     */
    private val client by lazyValue(ThunkDispatcher(this, 27))

    /** The URL it downloads (WorkoutSuspendLambda kind 12). */
    val url: String get() = downloadUrl

    /** The client, looked up on first use (WorkoutSuspendLambda kind 12 downloads the host-relative path through it). */
    val api: Lazy<DownloadApi?> = lazyValue { client as DownloadApi? }

    /**
     * Downloads [downloadUrl] to [path] through the client (which sends the ETag and saves the new one once the file is written) and posts
     * `url to result` to [Downloader.semaphore]: Success with the path, or Failure with the reason (a 304 answer is a
     * Failure whose message holds 304; a URL that gives no client fails too). Each result is set on the main thread in
     * its own message: a postValue keeps only the last of two close results, and the lost one's listener never hears.
     */
    suspend fun execute(path: String) {
        val result: DownloadResult = try {
            val api = client as DownloadApi? ?: throw IllegalArgumentException("no download client for $downloadUrl")
            val response = api.downloadFile(downloadUrl)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                val file = File(path)
                file.parentFile?.mkdirs()
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                Success(downloadUrl, path)
            } else {
                Failure(downloadUrl, "HTTP ${response.code()}")
            }
        } catch (e: Exception) {
            Failure(downloadUrl, e.message ?: e.toString())
        }
        MainThreadHelper.mainHandler.post { Downloader.semaphore.setValue(downloadUrl to result) }
    }
}
