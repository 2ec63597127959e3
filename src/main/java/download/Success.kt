/*
 * Result of a download whose file was written to filePath.
 */
package download

data class Success(override val url: String, val filePath: String) : DownloadResult()
