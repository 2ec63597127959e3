package analytics

import android.os.Bundle
import app.mainthread.MainThreadHelper
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's one Firebase Analytics client, made on first use from the application's context.
 * Callers name it [analytics] or [client], or log through the holder itself.
 */
class FirebaseAnalyticsHolder private constructor(@JvmField val analytics: FirebaseAnalytics) {
    val client: FirebaseAnalytics
        get() = analytics

    fun logEvent(name: String, params: Bundle?) = analytics.logEvent(name, params)

    companion object {
        private val holder = lazy { FirebaseAnalyticsHolder(FirebaseAnalytics.getInstance(MainThreadHelper.context)) }

        @get:JvmName("instance")
        val instance: FirebaseAnalyticsHolder
            get() = holder.value

        @JvmStatic
        fun getInstance(): FirebaseAnalyticsHolder = holder.value
    }
}
