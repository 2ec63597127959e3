package blocks

import android.view.View
import androidx.fragment.app.Fragment
import app.config3.TagLogger
import app.contracts.ActivityTracker
import util.AutoLoginDestination
import java.util.Objects

/**
 * The visibility report of one fragment's view (FragmentViewWatcher, kind 12): the watchers call it
 * with the view and whether it is now shown; a fragment that comes into view is handed to the
 * tracker's job (the application's page recorder, SettingsLambdaSelector 21).
 */
class VisibilityBlock(
    val kind: Int,
    val tracker: ActivityTracker,
    val fragment: Fragment
) : (View, Boolean) -> Unit {

    override fun invoke(view: View, visible: Boolean) {
        if (visible) tracker.job?.invoke(fragment)
        if (TagLogger.enabled) {
            val logger = AutoLoginDestination.instance
            Objects.toString(fragment)
            Objects.toString(visible)
            logger.javaClass
        }
    }
}
