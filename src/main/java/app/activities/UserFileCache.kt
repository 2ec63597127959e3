/*
 * Gives access to the preferences for user-cached files and builds paths for cached files under
 * the app's files directory. It creates the DefaultUser and FileDataCache folders when they are
 * missing.
 */
package app.activities

import app.help.LazyInitializer
import app.mainthread.MainThreadHelper
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import java.io.File

abstract class UserFileCache : PrefsHolder {
    companion object {
        /**
         * Built on the first read of prefs and cast to SharedPrefs there; NONE mode does no
         * locking on that first access.
         */
        private val lazyValue by lazy<Any?>(
            LazyThreadSafetyMode.NONE,
            LazyInitializer(26)
        )
        private val mayBeCache = HashMap<Any?, Any?>()

        /** The preferences of the user's cached files (MyPlanLoader's and MyPlanManager's keys). */
        val prefs: SharedPrefs get() = lazyValue as SharedPrefs

        fun cacheFile(fileName: String): File {
            val dirFile = MainThreadHelper.getMainContext().filesDir
            val fileCacheDir = File(dirFile, "DefaultUser")

            // mkdir makes only one level, so DefaultUser must exist before FileDataCache is
            // created inside it.
            if (!fileCacheDir.exists()) {
                fileCacheDir.mkdir()
            }
            val fileDataCache = File(fileCacheDir, "FileDataCache")
            if (!fileDataCache.exists()) {
                fileDataCache.mkdir()
            }
            // Only the path is returned; the file itself is not created here.
            return File(fileDataCache, fileName)
        }
    }

}
