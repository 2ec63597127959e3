/*
 * Reacts to consent changes. Kind 0 rebuilds the settings list so its rows reflect the new state.
 * Any other kind, for the main activity, shows the consent dialog again once the user has
 * declined.
 */
package app.settings2

import android.view.WindowManager
import app.config.remote.RemoteConfig
import consent.AlertStyle
import gdpr.ConsentState
import gdpr.DismissListener
import gdpr.GdprManager
import gdpr.ValueChangeListener
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.module.settings.SettingsFragment

/**
 * Consent change listener whose action on [target] is selected by [kind].
 */
class ConsentCallback(
    val target: Any,
    val kind: Int,
) : ValueChangeListener {

    override fun onValueChanged(previousConsentState: ConsentState?, currentConsentState: ConsentState?) {
        when (kind) {
            0 -> {
                val fragment = target as SettingsFragment
                // The whole item list is replaced, so the adapter is told that every row changed
                // rather than a range.
                fragment.multiTypeAdapter.items = fragment.buildSettingsItems()
                fragment.multiTypeAdapter.notifyDataSetChanged()
            }
            else -> {
                val mainActivity = target as MainActivity
                try {
                    // Only a change to DECLINED shows the dialog; any other state does nothing
                    // here.
                    if (currentConsentState == ConsentState.DECLINED) {
                        val showingCountries = GdprManager.euCountryCodes
                        val dialogStyle = AlertStyle.AGREE_STYLE
                        // The privacy link is read from remote config at the moment of the change,
                        // not cached.
                        val privacyUrl = RemoteConfig.getString("Framework", "Gdpr", "PrivacyUrl")
                        // Closing the dialog is handled by a DismissListener bound to the same
                        // activity.
                        GdprManager.showConsentDialog(
                            mainActivity,
                            privacyUrl,
                            DismissListener(mainActivity, 1),
                        )
                    }
                } catch (e: WindowManager.BadTokenException) {
                    // The activity window is no longer valid; nothing to show
                }
            }
        }
    }
}
