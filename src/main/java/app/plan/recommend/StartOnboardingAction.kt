/*
 * Runs the start button's logic for two screens, and every path that acts ends by setting
 * currentStep to OnboardingStep.STARTED. Kind 0 guards on the loading flag, logs an analytics
 * event and posts either OnboardingEvent or StartBrideLix depending on the default path. Other
 * kinds try to load the first workout of the default path's plan, posting OnboardingEventOpenPlan
 * when it loads and OnboardingEvent when it does not.
 */
package app.plan.recommend

import analytics.Analytics
import app.boost.BoostManager
import workout3.WorkoutLoader
import onboarding.BodyProfileViewModel
import session.WorkoutSession
import workout.start.OnboardingEvent
import androidx.lifecycle.k
import workout.start.OnboardingEventOpenPlan
import workout.start.StartBrideLix
import app.workout.Workout

/**
 * Handles the start button clicks; [kind] 0 is the recommend page, any other value the onboarding screen.
 */
class StartOnboardingAction(
    private val onboardingViewModel: BodyProfileViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val eel = onboardingViewModel.eventLog
                val loading = onboardingViewModel.loading
                // A click while loading is true does nothing, so repeated taps act once; the flag
                // stays true after StartBrideLix and is reset only before the fallback
                // OnboardingEvent.
                if (!loading.value) {
                    loading.value = true
                    Analytics.logEvent("ws_4min_recommend_page_start_clicked", null)
                    val pathInfo = BoostManager.selectDefaultPath()
                    // A null pathInfo gives an empty path and paused false, so the branch then
                    // depends on hasActivePath alone.
                    val path = pathInfo?.path ?: ""
                    val paused = pathInfo?.isPaused ?: false
                    if (paused || !BoostManager.hasActivePath()) {
                        loading.value = false
                        eel.k(OnboardingEvent)
                        onboardingViewModel.currentStep = OnboardingStep.STARTED
                    } else {
                        eel.k(StartBrideLix(path))
                        onboardingViewModel.currentStep = OnboardingStep.STARTED
                    }
                }
            }
            else -> {
                val eventName = "Onboarding_Start_Click"
                val message = "event: $eventName"
                i3.b_2.A().a.b(message)
                val eel = onboardingViewModel.eventLog
                var workout: Workout? = null
                val pathInfo = BoostManager.selectDefaultPath()
                // Any missing link, whether no default path, no plan, no first child or a null id,
                // leaves workout null and ends in OnboardingEvent.
                if (pathInfo != null) {
                    val plan = BoostManager.planFor(pathInfo)
                    if (plan != null) {
                        val first = plan.children.firstOrNull()
                        if (first != null) {
                            val id = first.id
                            if (id != null) {
                                workout = WorkoutLoader.load(1, id)
                            }
                        }
                    }
                }
                if (workout != null) {
                    WorkoutSession.select(1, workout)
                    eel.k(OnboardingEventOpenPlan)
                } else {
                    eel.k(OnboardingEvent)
                }
                // This branch never reads or changes the loading flag.
                onboardingViewModel.currentStep = OnboardingStep.STARTED
            }
        }
    }
}
