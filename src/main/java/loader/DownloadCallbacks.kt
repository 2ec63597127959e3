package loader

import download.DownloadResult
import download.Success

/**
 * One download's listener (AchievementVideoCache keeps one per video URL until Downloader reports the result): a file
 * written to [path] goes to [onReady] with its path; a failed download calls [onError].
 */
class DownloadCallbacks(
    val onError: () -> Any?,
    val onReady: (Any?) -> Any?,
    val path: String,
) : (DownloadResult) -> Unit {
    override fun invoke(result: DownloadResult) {
        if (result is Success) onReady(path) else onError()
    }
}
