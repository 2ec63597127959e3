package window

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Sets an activity's window up as MainActivity does (MultiHolder.applyWindowStyle): edge to edge, a transparent status
 * bar with dark icons. Built as (activity, 0) and applied to the activity's window when a page hands the bars back
 * (the boost detail page, the workout list's sheets, the plan setting's panel). The same class is
 * systembar.SystemBarController and app.window.WindowController.
 */
class ActivityWindowHelper(val activity: Activity, val kind: Int) {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun applyTo(helper: ActivityWindowHelper, window: Window) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        }

        @JvmStatic
        fun attach(helper: ActivityWindowHelper, window: Window) = applyTo(helper, window)
    }
}
