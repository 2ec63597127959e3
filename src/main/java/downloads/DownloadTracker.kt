package downloads

import android.content.Context
import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the state of the workout resources' downloads (by uri) as the download manager reports
 * them, and tells its listeners of each change. A resource's download id is its uri.
 */
@UnstableApi
class DownloadTracker(
    context: Context,
    dataSourceFactory: DataSource.Factory,
    val downloadManager: DownloadManager,
) {
    /** Told after each change of [downloads]. */
    fun interface Listener {
        fun onDownloadsChanged()
    }

    val context: Context = context.applicationContext
    val listeners = CopyOnWriteArraySet<Listener>()
    val downloads = HashMap<Uri, Download>()

    init {
        // A download manager used without a DownloadService starts with its downloads paused.
        downloadManager.resumeDownloads()
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
                downloads[download.request.uri] = download
                listeners.forEach { it.onDownloadsChanged() }
            }

            override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
                downloads.remove(download.request.uri)
                listeners.forEach { it.onDownloadsChanged() }
            }
        })
        downloadManager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                val download = cursor.download
                downloads[download.request.uri] = download
            }
        }
    }

    /** The download id of [uri]; its download is requested first when none is known. */
    fun getDownloadId(uri: String): String? {
        val parsed = Uri.parse(uri)
        val known = downloads[parsed]
        if (known != null) {
            return known.request.id
        }
        val request = DownloadRequest.Builder(uri, parsed).build()
        downloadManager.addDownload(request)
        return request.id
    }
}
