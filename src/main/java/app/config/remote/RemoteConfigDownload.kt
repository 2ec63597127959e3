package app.config.remote

import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

class RemoteConfigDownload(val remoteConfigDownloadUrl: String) {
    /**
     * The lazy holds the constructor URL as it is and computes nothing on first access.
     */
    val downloadUrlLazy: Lazy<String> = lazy { remoteConfigDownloadUrl }

    /**
     * Downloads the config at the URL into filePath (its folder is made when missing). True when
     * the server answered with success and the file was written; a failed or refused download
     * leaves any file already there untouched.
     */
    operator fun invoke(filePath: String): Boolean = try {
        OkHttpClient().newCall(Request.Builder().url(downloadUrlLazy.value).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                false
            } else {
                val file = File(filePath)
                file.parentFile?.mkdirs()
                file.writeBytes(body.bytes())
                true
            }
        }
    } catch (e: Exception) {
        false
    }
}
