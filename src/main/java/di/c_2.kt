package di

import M0.callComposable
import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import window.ActivityWindowHelper

/**
 * A screen's system-bar set-up in compiled form (hh.ComposeLambda kinds 8, 16, 17, 22: the fragment's content runs it
 * with its activity first): while the screen is composed the activity's window is edge to edge with a transparent
 * status bar (window.ActivityWindowHelper, as the pages that hand the bars back apply it). The call names none of this.
 */
object c_2 {
    @JvmStatic
    fun a(activity: Activity, composer: Composer) = composer.callComposable {
        DisposableEffect(activity) {
            ActivityWindowHelper.applyTo(ActivityWindowHelper(activity, 0), activity.window)
            onDispose { }
        }
    }
}
