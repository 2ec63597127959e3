@file:Suppress("UNCHECKED_CAST")

package app.attribution

import app.preferences.SharedPrefs

/** The attribution SDK's start state (app.util6.AppUtils.initAppsFlyer / startAppsFlyer) and its store ("af"). */
object AppsFlyerState {
    /** The attribution store, where AppsFlyerConversionHandler keeps the conversion data (KEY_AF_DATA). */
    val prefs: SharedPrefs
        get() = AttributionTrackers.getDefaults()

    /** Set once the SDK was initialised with a key. */
    var initStarted: Boolean
        get() = AttributionTrackers.started
        set(value) {
            AttributionTrackers.started = value
        }

    /** Set once the deep-link handler is subscribed, so it is subscribed once. */
    var deeplinkSubscribed: Boolean = false
}

/** Whether attribution runs at all: AttributionDefaults' switch (on by default; ConsentListener reads the same). */
object AttributionSwitch {
    val enabled: Lazy<Boolean>
        get() = AttributionDefaults.defaults as Lazy<Boolean>
}

/** The gender that an ad set's name targets (parseAttribution). */
enum class AttributionGender {
    MALE,
    FEMALE,
    UNKNOWN,
}

/** The attribution SDK's deep-link listener under the name util6 subscribes it by. */
typealias AppsFlyerDeepLinkHandler = DeepLinkHandler
