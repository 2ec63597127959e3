package achievement

import download.DownloadResult

/**
 * The download listener in the compiled (function, kind) form AchievementVideoCache's init hands Downloader.semaphore:
 * kind 0 gives [function] each finished download's result (the (url, result) pair's second; the result carries its id).
 */
@Suppress("UNUSED_PARAMETER")
fun SwitchingFunction1(function: (Any?) -> Any?, kind: Byte): (Pair<String, DownloadResult>) -> Unit =
    { (_, result) -> function(result) }
