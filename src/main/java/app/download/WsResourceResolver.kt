package app.download

import app.startup.BaseApplication
import java.io.File

// Returns the local copy of a remote resource under <cacheDir>/ws_resources,
// or null when it is not on disk.
object WsResourceResolver {
    fun getLocalResourcePath(remoteUrl: String): String? {
        val substring = try {
            remoteUrl.substring(remoteUrl.indexOf("/", 6) + 1)
        } catch (e: Exception) {
            return null
        }
        val localPath = "${BaseApplication.instance!!.cacheDir.path}/ws_resources/$substring"
        if (File(localPath).exists()) {
            return localPath
        }
        return null
    }
}
