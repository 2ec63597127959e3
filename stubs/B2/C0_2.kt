// Library internal: foundation's API 34 helper for the text-classification action (ActivityOptions that let the
// PendingIntent start its activity from the background), as app.actions.ActionDispatcher kind 3 calls it.
package B2

import android.app.ActivityOptions

object C0_2 {
    /** ActivityOptions.setPendingIntentBackgroundActivityStartMode(MODE_BACKGROUND_ACTIVITY_START_ALLOWED). */
    @JvmStatic
    fun h(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
