/*
 * Result of a download that failed, with its reason.
 */
package download

data class Failure(override val url: String, val message: String) : DownloadResult()
