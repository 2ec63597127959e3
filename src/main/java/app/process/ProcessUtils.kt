package app.process

import android.app.Application
import android.os.Build
import java.io.File

/**
 * The name of the process this code runs in.
 */
object ProcessUtils {
    fun currentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        // Before API 28 the name is the first NUL-terminated field of the process's command line.
        return try {
            File("/proc/self/cmdline").readText().substringBefore('\u0000').trim().ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }
}
