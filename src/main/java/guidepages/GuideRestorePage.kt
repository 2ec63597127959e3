package guidepages

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import life.enerjoy.justfit.R
import restore.RestoreViewModel

/**
 * The guide's subscribe pages that restore a purchase (app.subscribe2.SwitchFunction1 kinds 27, 28 and the last
 * branch hand them the restore result): each keeps its own RestoreViewModel, and a restored purchase sends the guide
 * on to its next step.
 */
abstract class GuideRestorePage : Fragment() {
    val restoreViewModelLazy: Lazy<RestoreViewModel> = viewModels()

    fun hostActivity(): GuideHost = GuideHost(this)
}

/**
 * The guide's host as its pages reach it. The guide runs in the main activity's navigation graph; past a paywall,
 * its next step is the subscribe hint page, as SubscribeGuideFragment goes on after a purchase (showGuideHint).
 */
class GuideHost(private val page: Fragment) {
    fun showNextStep() {
        page.findNavController().navigate(R.id.action_to_subscribe_guide_hint_static)
    }
}
