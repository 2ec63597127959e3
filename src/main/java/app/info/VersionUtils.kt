/*
 * Reads the running package's version code and name from the package manager; a failed lookup
 * gives 0 for the code and null for the name.
 */
package app.info

import android.content.pm.PackageManager
import android.os.Build
import app.mainthread.MainThreadHelper

/**
 * The installed app's version, read from the package manager.
 */
object VersionUtils {
    fun getVersionCode(): Int {
        val info = packageInfo() ?: return 0
        // From API 28 the long version code is narrowed to Int, which keeps only its low 32 bits.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    }

    fun getVersionName(): String? = packageInfo()?.versionName

    private fun packageInfo() = try {
        val context = MainThreadHelper.getMainContext()
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
