/*
 * Forwards events to Firebase Analytics only if this process was sampled and the event name
 * contains "gps".
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import gps.AnalyticsLogger as CanvasHandle
import gps.logEvent
import random.DefaultRandom
import com.google.firebase.analytics.FirebaseAnalytics

class GpsEventLogger(context: Context) {
    @JvmField
    val analytics: FirebaseAnalytics = CanvasHandle(context)

    companion object {
        // Only about one process in ten thousand reports these events.
        @JvmField
        val sampled: Boolean = DefaultRandom.instance.generator().nextDouble() <= 1.0E-4
    }

    fun logGpsEvent(bundle: Bundle?, eventName: String) {
        // The match is case-sensitive: "gps_fix" passes, "GPS_fix" is dropped.
        if (sampled && eventName.contains("gps")) {
            analytics.logEvent(bundle, eventName)
        }
    }
}
