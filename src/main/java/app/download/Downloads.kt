package app.download

import app.mainthread.MainThreadHelper
import download.DownloadResult
import download.Downloader
import java.util.concurrent.ConcurrentHashMap

/**
 * The downloads that run now and where their results go (WorkoutSuspendLambda kind 11): a finished download leaves
 * [active] and its result is published as the app's download results, `url to result` on download.Downloader's state,
 * each set on the main thread (as DownloadRequest does), so that no close result replaces another.
 */
object Downloads {
    /** The URLs being downloaded, each with the path it is saved to. */
    val active = ConcurrentHashMap<String, String>()

    val results = Results()

    class Results {
        fun publish(result: DownloadResult) {
            MainThreadHelper.mainHandler.post { Downloader.downloadState.setValue(result.url to result) }
        }
    }
}
