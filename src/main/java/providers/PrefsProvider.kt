package providers

import app.preferences.SharedPrefs

/**
 * Opens a holder's preferences on first use. Kind 3 is RateAlertPolicy's store, named after its
 * holder as the app names its other stores ("PathTracker", "NPSViewModel").
 */
class PrefsProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> SharedPrefs("RateAlertPolicy")
        else -> throw IllegalArgumentException("PrefsProvider kind $kind")
    }
}
