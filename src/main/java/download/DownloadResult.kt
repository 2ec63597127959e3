package download

/**
 * How a download ended: [Success] with the file written, or [Failure] with the reason.
 */
sealed class DownloadResult {
    abstract val url: String

    /** Downloads are told apart by their URL. */
    val id: String get() = url
}
