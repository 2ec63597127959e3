package app.resources

import androidx.lifecycle.MutableLiveData
import app.workout.Workout
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * A workout's remote resources kept on disk (WorkoutSuspendLambda kind 18): [fetch] saves each URL under [directory]
 * (its path after the host, as app.download.WsResourceResolver lays out ws_resources) and remembers the file in [files];
 * once all of a workout's resources are fetched, [ready] holds that workout.
 */
class ResourceStore(val directory: File, val client: OkHttpClient = OkHttpClient()) {
    val files = ConcurrentHashMap<String, File>()
    val ready = MutableLiveData<Workout>()

    /** The local file of [url], downloaded first when it is not on disk yet; null when the download fails. */
    fun fetch(url: String): File? {
        val file = File(directory, url.substringAfter("://").substringAfter('/'))
        if (!file.exists()) {
            try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    return null
                }
                file.parentFile?.mkdirs()
                // Written to a temp file first, so a broken download never stands as the resource.
                val temp = File(file.path + ".tmp")
                body.byteStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
                if (!temp.renameTo(file)) {
                    return null
                }
            }
            } catch (e: IOException) {
                return null
            }
        }
        files[url] = file
        return file
    }
}
