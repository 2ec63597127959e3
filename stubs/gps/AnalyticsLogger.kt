// Library names: Firebase Analytics as the sampled gps event logger (app.analytics2.GpsEventLogger) calls it: a logger
// made from a context (FirebaseAnalytics.getInstance) and logEvent(bundle, name) = logEvent(name, bundle).
package gps

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

typealias AnalyticsLogger = FirebaseAnalytics

fun AnalyticsLogger(context: Context): AnalyticsLogger = FirebaseAnalytics.getInstance(context)

fun AnalyticsLogger.logEvent(bundle: Bundle?, name: String) = logEvent(name, bundle)
