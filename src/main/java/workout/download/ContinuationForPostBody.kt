package workout.download

import downloads.DownloadTracker

/** The resource downloader's listener on the download tracker: each change updates its progress. */
class ContinuationForPostBody(
    private val downloader: WorkoutResourceDownloader,
) : DownloadTracker.Listener {
    override fun onDownloadsChanged() {
        downloader.handler.post { downloader.updateProgress() }
    }
}
