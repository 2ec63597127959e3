package download

/**
 * The state of a file download, as the download screens and the workout start read it.
 */
enum class DownloadStatus {
    PENDING,
    DOWNLOADING,
    COMPLETED,
    DownloadSuccess,
    DownloadAlready,
    DownloadFailure,
}
