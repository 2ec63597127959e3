/*
 * Coroutine body for WorkoutActivity, with its job picked by mode. Mode 0 ends the workout. It
 * waits for the workout job, returns to MainActivity on the Activities tab unless the view model
 * is in template mode, and schedules the tracker update. It then marks the workout done and
 * finishes the activity. Mode 1 shows the prompt for each preference-store event. Any other mode
 * runs mode 1 only while the activity is resumed.
 */
package app.workout.review

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.main.MainActivity
import android.content.Intent
import app.activities3.ActivitiesCaloriesHelper
import app.mainthread.MainThreadHelper

class WorkoutFinishCoroutine(private val activity: WorkoutActivity, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    /** The compiled coroutine form that WorkoutActivity launches: (activity, completion, mode). */
    constructor(activity: WorkoutActivity, completion: Any?, mode: Int) : this(activity, mode)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                // 结束训练
                val viewModel = activity.getViewModel()
                // join suspends until the workout job completes; a null job skips the wait.
                viewModel.workoutJob?.join()

                val isTemplateMode = activity.getViewModel().appVersion == "ActivityTemplate"
                if (!isTemplateMode) {
                    ActivitiesCaloriesHelper.refreshActivities.setValue(true)

                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task, which
                    // receives the tab and return extras through onNewIntent.
                    val restartIntent = Intent(activity, MainActivity::class.java)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                        )
                        .putExtra("KEY_NAVIGATE_TAB", "Activities")
                        .putExtra("KEY_WORKOUT_DONE_RETURN", true)

                    activity.startActivity(restartIntent)
                }

                val delayTime = activity.getViewModel().lastUpdateTime
                // Posted one second later on the main thread; index 0 passes lastUpdateTime to the
                // active store's tracker.
                MainThreadHelper.mainHandler.postDelayed(AutoEventSetupRunnable(0, delayTime), 1000)

                ActivitiesCaloriesHelper.workoutDone.setValue(true)

                activity.finish()

                // Suppresses the closing animation to match NO_ANIMATION on the start intent;
                // template mode keeps the default transition.
                if (!isTemplateMode) {
                    activity.overridePendingTransition(0, 0)
                }
            }

            1 -> {
                // Suspends for as long as the event flow is active and shows the prompt for each
                // event.
                activity.getViewModel().preferenceStore.events.collectLatest {
                    activity.showTrustpilotPrompt()
                }
            }

            else -> {
                // Collect the events only while the activity is resumed
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // repeatOnLifecycle cancels this collector when the activity drops below
                    // RESUMED and starts a fresh one on the next resume.
                    WorkoutFinishCoroutine(activity, 1).invoke()
                }
            }
        }
    }
}
