package app.common

import app.preferences.SharedPrefs

/**
 * The application's start-up helpers: its preference files by name, and the attribution start
 * (AppsFlyer and conversion tracking), which is app.util6.AppUtils' under these names; BaseApplication
 * starts it once consent allows.
 */
object AppUtils {
    /** Whether the attribution SDK was initialised (with the config's key). */
    val appsFlyerStarted: Boolean get() = app.attribution.AppsFlyerState.initStarted

    fun preferences(name: String): SharedPrefs = SharedPrefs.get(name)

    fun initAppsFlyer() = app.util6.AppUtils.initAppsFlyer()

    fun initConversionTracking() = app.util6.AppUtils.initConversionTracking()
}
