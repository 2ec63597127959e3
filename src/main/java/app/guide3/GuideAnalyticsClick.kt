/*
 * Click handler for three guide questions: kind 0 reports the daily-life choice, kind 1 the main
 * goal, and any other kind the workout place. Each branch reads the current selection from the
 * view model, maps it through the enum's of, turns the enum into a fixed label and sends it with
 * trackEventWithParams, then calls onNext. Tracking always comes before onNext, and onNext runs
 * whether or not a selection was found.
 */
package app.guide3

import app.background.OnboardingViewModel
import gdpr.GdprManager
import gdpr.ConsentState
import analytics.FirebaseAnalyticsHolder
import app.model.DailyLife
import app.model.MainGoal
import app.model.WorkoutPlace
import app.ui2.StringResources
import analytics.AnalyticsEventBuilder

class GuideAnalyticsClick(
    private val viewModel: OnboardingViewModel,
    private val onNext: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Fails early when the tracking app holder has not been set up yet.
                StringResources.guideApp
                // The Firebase event is sent only when GdprManager reports ACCEPTED; its name is
                // fixed and it carries null parameters.
                if (GdprManager.state == ConsentState.ACCEPTED) {
                    FirebaseAnalyticsHolder.getInstance()
                        .logEvent("fireb_Guide_Question_DailyLife_Clicked_seated_Android", null)
                }

                // A null flow value, or a null returned from of, skips the event but not onNext.
                val selectedLife = viewModel.dailyLifeFlow.value?.let(DailyLife::of)
                if (selectedLife != null) {
                    // There is no else branch, so this when must cover every DailyLife constant;
                    // adding a constant needs a label here or compilation fails.
                    val eventLabel = when (selectedLife) {
                        DailyLife.OFFICE_SEATED -> "At work, mostly seated"
                        DailyLife.HOME_SEATED -> "At home, mostly sedentary"
                        DailyLife.STANDING -> "Working mostly on foot"
                        DailyLife.AGILE -> "Walking daily"
                        DailyLife.POST_PARTUM -> "Postpartum"
                    }
                    // The params are built from the key, the label, the event name and "name", in
                    // that order; the same event name is passed again when tracking.
                    val params = AnalyticsEventBuilder
                        .buildParams("daily_life", eventLabel, "Guide_DailyLife_Click", "name")
                    StringResources.guideApp.trackEventWithParams("Guide_DailyLife_Click", params)
                }
                onNext.invoke()
            }
            1 -> {
                val selectedGoal = viewModel.bodyWeightSource.value?.let(MainGoal::of)
                if (selectedGoal != null) {
                    // MainGoal and WorkoutPlace below follow the same exhaustive rule as
                    // DailyLife.
                    val eventLabel = when (selectedGoal) {
                        MainGoal.LOSE_WEIGHT -> "Lose_weight"
                        MainGoal.BUILD_MUSCLE -> "Build_muscle"
                        MainGoal.KEEP_FIT -> "Keep_fit"
                    }
                    val params = AnalyticsEventBuilder
                        .buildParams("main_goal", eventLabel, "Guide_MainGoal_Click", "name")
                    StringResources.guideApp.trackEventWithParams("Guide_MainGoal_Click", params)
                }
                onNext.invoke()
            }
            else -> {
                val selectedPlace = viewModel.workoutPlaceFlow.value?.let(WorkoutPlace::of)
                if (selectedPlace != null) {
                    val eventLabel = when (selectedPlace) {
                        WorkoutPlace.YOGA_MAT -> "yoga_mat"
                        WorkoutPlace.BED_WITH_COACH -> "bed&coach"
                        WorkoutPlace.NO_PREFERENCE -> "no_preference"
                    }
                    val params = AnalyticsEventBuilder
                        .buildParams("workout_plan", eventLabel, "Guide_WorkoutPlace_Click", "name")
                    StringResources.guideApp.trackEventWithParams("Guide_WorkoutPlace_Click", params)
                }
                onNext.invoke()
                return
            }
        }
    }
}
