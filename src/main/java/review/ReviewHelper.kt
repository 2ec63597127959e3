package review

import androidx.fragment.app.Fragment
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import settings.ReviewSettings

/** The rating prompt after a workout (module done page): the rate alert over [fragment], counted in ReviewSettings. */
object ReviewHelper {
    fun show(fragment: Fragment) {
        // The page may be gone by the time its delayed call runs.
        if (!fragment.isAdded || fragment.childFragmentManager.isStateSaved) return
        RateAlertFragment().show(fragment.childFragmentManager, "RateAlertFragment")
        ReviewSettings.promptCount = ReviewSettings.promptCount + 1
    }
}
