package tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics client (analytics.FirebaseAnalyticsHolder). */
typealias FirebaseAnalyticsHolder = analytics.FirebaseAnalyticsHolder

/** Library name: zzh is FirebaseAnalytics.logEvent under another build's name (`import tracking.zzh`). */
fun FirebaseAnalytics.zzh(name: String, params: Bundle?) = logEvent(name, params)
