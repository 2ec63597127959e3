package blocks

import android.view.View
import androidx.fragment.app.Fragment
import app.config3.TagLogger
import app.contracts.ActivityTracker
import util.AutoLoginDestination
import java.util.Objects

/**
 * The visibility report of one fragment's view (FragmentViewWatcher, kind 12): the watchers call it
 * with the view and whether it is now shown. As with ActivityTracker's foreground changes, the change
 * is only logged, while TagLogger is on.
 */
class VisibilityBlock(
    val kind: Int,
    val tracker: ActivityTracker,
    val fragment: Fragment
) : (View, Boolean) -> Unit {

    override fun invoke(view: View, visible: Boolean) {
        if (TagLogger.enabled) {
            val logger = AutoLoginDestination.instance
            Objects.toString(fragment)
            Objects.toString(visible)
            logger.javaClass
        }
    }
}
