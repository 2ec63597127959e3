// Stand-in for the Facebook SDK's Privacy Sandbox attribution-trigger registration (its GPS/ARA triggers manager, not in the
// served SDK 17.0.0) as app.events.PendingDeepLink (its non-zero type) hands it an app event: the trigger goes to Android's
// measurement service, which can't be reached here, so logEvent registers nothing and says so (false).
package app.external


object ExternalEventLogger {
    @Suppress("UNUSED_PARAMETER")
    fun logEvent(applicationId: String, event: com.facebook.appevents.AppEvent): Boolean = false
}
