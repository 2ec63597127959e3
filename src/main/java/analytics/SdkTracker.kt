package analytics

import androidx.core.os.bundleOf

/** The analytics SDK's event log (Firebase's), under the name the module done page reports a workout's end with. */
object SdkTracker {
    fun track(event: String, params: Map<String, Any?>) {
        FirebaseAnalyticsHolder.getInstance().logEvent(event, bundleOf(*params.toList().toTypedArray()))
    }
}
