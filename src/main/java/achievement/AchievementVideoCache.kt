/*
 * Downloads badge videos into cache/achievement_video, naming each file by the last segment of its
 * URL, and reports the cached paths. download stores a DownloadCallbacks under the URL in
 * pendingDownloads before starting Downloader. The init block registers a handler with
 * Downloader's semaphore.
 */
package achievement

import app.achievement.MultiActionFunction1
import app.provider.SingletonProvider
import app.ui.callbacks.SwitchingFunction1
import app.mainthread.MainThreadHelper
import app.workout3.SettingsLambdaSelector
import download.Downloader
import loader.DownloadCallbacks
import java.io.File
import java.util.LinkedHashMap

object AchievementVideoCache {
    val pendingDownloads = LinkedHashMap<String, DownloadCallbacks>()

    init {
        Downloader.semaphore.f(SwitchingFunction1(SettingsLambdaSelector(23), 0.toByte()))
    }

    /**
     * When the file already exists, onReady gets its path at once and nothing downloads. Otherwise
     * the directory is created and the callbacks are stored by URL; a second call for the same URL
     * replaces them. Then the download starts.
     */
    fun download(url: String) {
        val onReady = SettingsLambdaSelector(24)
        val onError = SingletonProvider(18)
        val fileName: String
        try {
            // A URL with no slash gives lastIndexOf -1, so the whole string becomes the name.
            fileName = url.substring(url.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            return
        }
        val dir = MainThreadHelper.getMainContext().cacheDir.path + "/achievement_video"
        val path = dir + "/" + fileName
        if (com.bumptech.glide.e_2.v(path)) {
            onReady.invoke(path)
            return
        }
        File(dir).mkdirs()
        val callbacks = DownloadCallbacks(onError, onReady, path)
        pendingDownloads[url] = callbacks
        Downloader.download(url, path, "", MultiActionFunction1(10) as (String) -> Unit)
    }

    /**
     * Uses the same path rule as download and returns null when no file is there.
     */
    fun getCachedPath(remoteUrl: String): String? {
        val fileName: String
        try {
            fileName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            return null
        }
        val path = MainThreadHelper.getMainContext().cacheDir.path + "/achievement_video" + "/" + fileName
        if (com.bumptech.glide.e_2.v(path)) {
            return path
        }
        return null
    }
}
