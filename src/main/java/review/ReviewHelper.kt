package review

import androidx.fragment.app.Fragment
import ratealert.decision.AlertTiming
import ratealert.decision.DecisionDismissed
import ratealert.decision.RateAlertPolicy
import settings.ReviewSettings

/**
 * The rating prompt after a workout (module done page): the rate alert at its WorkoutDone timing, as the app's rule
 * decides and counts it (RateAlertPolicy, as the other done page's WorkoutDoneAction 0 asks), over the page's activity
 * while the page is resumed; an alert shown is counted in ReviewSettings.
 */
object ReviewHelper {
    fun show(fragment: Fragment) {
        // The page may be gone by the time its delayed call runs.
        if (!fragment.isAdded) return
        RateAlertPolicy.decideAndShow(AlertTiming.WorkoutDone, false, { it === fragment.activity && fragment.isResumed }) {
            if (it == DecisionDismissed) ReviewSettings.promptCount = ReviewSettings.promptCount + 1
        }
    }
}
