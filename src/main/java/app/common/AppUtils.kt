package app.common

import app.preferences.SharedPrefs

/**
 * The application's start-up helpers: its preference files by name, and the attribution start
 * (AppsFlyer and conversion tracking), which here is a stand-in that only records that it was
 * started; BaseApplication starts it once consent allows.
 */
object AppUtils {
    var appsFlyerStarted = false
    var conversionTrackingStarted = false

    fun preferences(name: String): SharedPrefs = SharedPrefs.get(name)

    fun initAppsFlyer() {
        appsFlyerStarted = true
    }

    fun initConversionTracking() {
        conversionTrackingStarted = true
    }
}
