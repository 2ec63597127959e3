package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase

/** Library name: analytics() is Firebase Analytics' instance (Firebase.analytics). */
object AnalyticsProvider {
    @JvmStatic
    fun analytics(): FirebaseAnalytics = Firebase.analytics
}
