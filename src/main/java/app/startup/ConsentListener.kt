/*
 * Turns a consent change into service switches, and kind fixes which services one listener drives.
 * ATTRIBUTION starts attribution and conversion tracking on acceptance and may stop attribution on
 * decline. The other kinds pass acceptance on as a boolean, so any other state, null included,
 * switches them off.
 */
package app.startup

import app.analytics.AnalyticsProvider
import app.attribution.AttributionDefaults
import app.common.AppUtils
import core.AppCore
import app.crash.setCollectionEnabled
import app.util8.AppHelpers
import com.google.firebase.perf.register
import com.appsflyer.AppsFlyerLib
import gdpr.ConsentState
import gdpr.ValueChangeListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Reacts to consent changes; kind selects which services follow the new state
class ConsentListener(val kind: Int) : ValueChangeListener {
    override fun onValueChanged(oldValue: ConsentState?, newValue: ConsentState?) {
        // TRACKING and any unrecognised kind both reach the final else branch.
        when (kind) {
            ATTRIBUTION -> when (newValue) {
                ConsentState.ACCEPTED -> {
                    AppUtils.initAppsFlyer()
                    AppUtils.initConversionTracking()
                }
                // A decline stops attribution only when AttributionDefaults.defaults holds true,
                // and only the main process calls AppsFlyer's stop; null and other states change
                // nothing.
                ConsentState.DECLINED -> if (AttributionDefaults.defaults.value == true) {
                    if (!AppHelpers.app().isMainProcess()) {
                        AppHelpers.app().isDebuggable()
                    } else {
                        AppsFlyerLib.getInstance().stop(true, AppHelpers.app())
                    }
                }
                else -> {}
            }
            // Analytics collection, the consent recorder and Crashlytics collection all receive
            // the same flag.
            FIREBASE -> {
                AnalyticsProvider.analytics().setAnalyticsCollectionEnabled(
                    newValue === ConsentState.ACCEPTED
                )
                AppHelpers.consentRecorder().register(newValue === ConsentState.ACCEPTED)
                FirebaseCrashlytics.getInstance().setCollectionEnabled(newValue === ConsentState.ACCEPTED)
            }
            else -> AppCore.setTrackingEnabled(newValue === ConsentState.ACCEPTED)
        }
    }

    companion object {
        // Starts or stops attribution tracking
        const val ATTRIBUTION = 0

        // Forwards the consent to analytics and crash reporting
        const val FIREBASE = 1

        // Forwards the consent to the app's tracking switch
        const val TRACKING = 2
    }
}
