/*
 * Keeps a process-wide consent state in a companion object, derived from two flags: whether the
 * listed-country rules apply and whether marketing was granted. Each setter persists its flag as 1
 * or 2 in SharedPrefs. refreshState then reloads the country flag, recomputes the state and
 * notifies listeners on a change. resolveEuCountry sets the country flag from the locale or SIM
 * country, and showConsentDialog builds the dialog whose confirm button opens the reading screen.
 */
package gdpr

import android.app.Activity
import android.content.DialogInterface
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.compose.ClickDispatcher
import delegates.LazyFactory
import androidx.appcompat.app.AlertDialog
import dialog.alertController
import life.enerjoy.justfit.R
import app.mainthread.MainThreadHelper
import app.preferences.SharedPrefs
import analytics.ServiceFactory
import consent.AlertStyle
import java.util.Locale

class GdprManager {
    companion object {
        /**
         * Two-letter country codes compared after uppercasing; a match on any of them makes the
         * country flag true.
         */
        val euCountryCodes = arrayOf(
            "AT",
            "BE",
            "BG",
            "CY",
            "CZ",
            "DK",
            "EE",
            "FI",
            "DE",
            "HR",
            "FR",
            "GR",
            "HU",
            "IE",
            "IS",
            "IT",
            "LI",
            "LV",
            "LT",
            "LU",
            "MT",
            "NL",
            "NO",
            "PL",
            "PT",
            "RO",
            "SK",
            "SI",
            "ES",
            "SE",
            "GB"
        )
        /**
         * Null until set or loaded. True means the listed-country rules apply, and false leads
         * straight to ACCEPTED in updateState.
         */
        internal var gdprConsent: Boolean? = null
        /**
         * Written to KEY_GRANTED_STATE but read only from memory; loadUserState does not touch it.
         */
        internal var grantedState: Boolean? = null
        var state: ConsentState = ConsentState.UNKNOWN
            private set
        val consentState: ConsentState
            get() = state
        // MainActivity removes its consent listener from here when it is destroyed.
        internal val listeners: MutableList<ValueChangeListener> = ArrayList<ValueChangeListener>()

        fun addListener(listener: ValueChangeListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: ValueChangeListener) {
            listeners.remove(listener)
        }

        fun refreshState() {
            val oldState = state
            loadUserState()
            updateState()
            if (state != oldState) {
                notifyStateChanged(oldState, state)
            }
        }

        fun setUserConsent(consent: Boolean) {
            // A repeat call with the current value returns without writing or notifying; while
            // gdprConsent is still null, every call writes.
            if (gdprConsent != null && consent == gdprConsent) {
                return
            }
            gdprConsent = consent
            // yes -> 1, no -> 2
            (preferencesLazy.value as SharedPrefs).putInt2(if (consent) 1 else 2, "KEY_GDPR_USER_STATE")
            // refreshState re-reads the value just written, so gdprConsent ends equal to what the
            // preferences hold.
            refreshState()
        }

        fun setMarketingGranted(granted: Boolean) {
            if (grantedState != granted) {
                grantedState = granted
                // yes -> 1, no -> 2
                (preferencesLazy.value as SharedPrefs).putInt2(if (granted) 1 else 2, "KEY_GRANTED_STATE")
                refreshState()
            } else {
                // An unchanged value still notifies listeners, with the old and new states equal.
                notifyStateChanged(state, state)
            }
        }

        fun showConsentDialog(
            activity: Activity,
            url: String?,
            onDismissListener: DialogInterface.OnDismissListener
        ) {
            var dialog: AlertDialog? = null
            val alertStyle = AlertStyle.AGREE_STYLE
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity, 0)
            dialog = builder.create()

            // Back presses and outside touches cannot close the dialog, so it closes only when
            // dismissed from code, such as by the lifecycle watcher, which fires the dismiss
            // listener.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener(onDismissListener)

            val inflater = LayoutInflater.from(activity)
            val layout: View = inflater.inflate(R.layout.ey_compose_notify_alet, null)

            val title = layout.requireViewById<TextView>(R.id.title)
            val cancelBtn = layout.requireViewById<View>(R.id.cancel)
            val yesBtn = layout.requireViewById<View>(R.id.confirm)

            title.setText(activity.getResources().getString(R.string.letsfit_str_log_in_ing))
            cancelBtn.setOnClickListener(ClickDispatcher(dialog, 5))
            // Confirm does not dismiss the dialog; it opens the reading screen and leaves the
            // dialog showing.
            yesBtn.setOnClickListener(ConsentClickHandler(url, activity, dialog))

            val dialogBuilder = dialog.alertController
            dialogBuilder.customView = layout
            dialogBuilder.viewSpacingSpecified = false
            dialog.show()
        }

        private fun isEuCountry(country: String): Boolean {
            // Uppercasing lets lowercase input such as "de" match "DE".
            val upperCase = country.uppercase(Locale.getDefault())
            for (euCode in euCountryCodes) {
                if (TextUtils.equals(upperCase, euCode)) {
                    return true
                }
            }
            return false
        }

        fun resolveEuCountry() {
            var country: String = Locale.getDefault().getCountry()
            // The locale country is checked first, and a match sets the flag without reading the
            // SIM.
            if (isEuCountry(country)) {
                setUserConsent(true)
                return
            }

            // Get country from SIM card
            try {
                val manager = MainThreadHelper.getMainContext().getSystemService("phone") as TelephonyManager

                country = manager.simCountryIso
                country = country.trim().uppercase(Locale.ROOT)
            } catch (ignored: java.lang.Exception) {
                // Any failure reading the SIM leaves an empty country, which matches no code and
                // sets the flag to false.
                country = ""
            }
            setUserConsent(isEuCountry(country))
        }

        internal fun updateState() {
            // Trace: gdprConsent true with grantedState null gives TO_BE_CONFIRMED; after
            // setMarketingGranted(false), the same inputs give DECLINED.
            state = if (gdprConsent == null) {
                ConsentState.UNKNOWN
            } else if (!gdprConsent!!) {
                // Outside the EU no marketing consent is asked for
                ConsentState.ACCEPTED
            } else if (grantedState == null) {
                ConsentState.TO_BE_CONFIRMED
            } else if (grantedState!!) {
                ConsentState.ACCEPTED
            } else {
                ConsentState.DECLINED
            }
        }

        internal fun loadUserState() {
            // read gdprConsent state from preferences
            val container = preferencesLazy
            // A stored 1 maps to true and 2 to false; 0 (nothing stored) or any other value maps
            // to null, which makes the state UNKNOWN.
            val packedState = (container.value as SharedPrefs).getInt2("KEY_GDPR_USER_STATE", 0)
            val userConsent: Boolean?
            when (packedState) {
                1 -> {
                    userConsent = true
                }

                2 -> {
                    userConsent = false
                }

                else -> {
                    userConsent = null
                }
            }
            gdprConsent = userConsent
        }

        private fun notifyStateChanged(oldState: ConsentState, newState: ConsentState) {
            // copy listeners list to avoid ConcurrentModificationException
            val list = ArrayList<ValueChangeListener>(listeners)
            for (listener in list) {
                listener.onValueChanged(oldState, newState)
            }
        }

        internal val preferencesLazy = LazyFactory.create(ServiceFactory(13))
    }
}
