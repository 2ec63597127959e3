package ui

import android.app.Activity
import androidx.core.view.WindowCompat

/** Lays [activity]'s content out edge to edge, behind the system bars. */
class EdgeToEdgeHelper(private val activity: Activity) {
    fun apply() {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
