package app.download

import download.DownloadResult
import download.Downloader
import java.util.concurrent.ConcurrentHashMap

/**
 * The downloads that run now and where their results go (WorkoutSuspendLambda kind 11): a finished download leaves
 * [active] and its result is published as the app's download results, `url to result` on download.Downloader's state.
 */
object Downloads {
    /** The URLs being downloaded, each with the path it is saved to. */
    val active = ConcurrentHashMap<String, String>()

    val results = Results()

    class Results {
        fun publish(result: DownloadResult) {
            Downloader.downloadState.postValue(result.url to result)
        }
    }
}
