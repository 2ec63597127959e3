/*
 * Exposes facts about the installed package, read through MainThreadHelper's context. The
 * first-install version is a string preference, empty until something writes it, kept in a
 * preference file named after its key. The version name, Android ID and first install time come
 * from the system. The first install time is cached in memory once a lookup succeeds.
 */
package app.util10

import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createStringParam
import app.mainthread.MainThreadHelper
import android.content.pm.PackageManager
import android.provider.Settings

object AppInstallInfo : PrefsHolder {
    private val installVersionLazy = lazy { SharedPrefs(FIRST_INSTALL_VERSION) }
    /**
     * The preference store is created lazily on first access, so nothing is opened until a
     * preference is read.
     */
    override fun getPrefs(): SharedPrefs = installVersionLazy.value
    private const val FIRST_INSTALL_VERSION = "firstInstallVersion"
    val firstInstallVersion: String by createStringParam(FIRST_INSTALL_VERSION, "")
    private var firstInstallTime: Long = 0

    /**
     * Null both when the package lookup fails and when the reported name is null or empty, so
     * callers never see an empty string.
     */
    val versionName: String?
        get() {
            var name: String? = null
            try {
                name = MainThreadHelper.context.packageManager
                    .getPackageInfo(MainThreadHelper.context.packageName, 0).versionName
                if (!name.isNullOrEmpty()) {
                    return name
                }
                return null
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return name
        }

    /** The device's Android ID (Settings.Secure.ANDROID_ID), as the feedback form reports it; empty when the system has none. */
    val androidId: String
        get() = Settings.Secure.getString(MainThreadHelper.context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * Zero marks "not loaded yet"; after a successful load, later calls return the cached value
     * without querying the package manager.
     */
    fun getFirstInstallTime(): Long {
        return if (firstInstallTime == 0L) {
            loadFirstInstallTime()
        } else firstInstallTime
    }


    /**
     * On failure it returns the current time without caching it, so the next getFirstInstallTime
     * call tries the lookup again.
     */
    fun loadFirstInstallTime(): Long {
        return try {
            firstInstallTime =
                MainThreadHelper.context.packageManager.getPackageInfo(
                    MainThreadHelper.context.packageName,
                    0
                ).firstInstallTime
            firstInstallTime
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }
}
