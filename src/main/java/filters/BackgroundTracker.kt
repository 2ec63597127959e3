package filters

import java.io.File
import java.io.FilenameFilter

/**
 * The crash-report store's file-name filters by kind (app.events2.EventFileStore): 8 keeps a session's event files
 * (names starting with "event", as the store names them). Kind 7 (the store's static fileFilter) is read by nothing.
 */
class BackgroundTracker(@JvmField val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = when (kind) {
        8 -> name.startsWith("event")
        else -> throw IllegalStateException("BackgroundTracker kind $kind")
    }
}
