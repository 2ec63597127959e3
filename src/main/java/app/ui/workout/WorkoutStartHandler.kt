/*
 * Starts a workout from the list fragment in one of two ways, chosen by index. Index 0 reacts to a
 * download UI state and launches only after a successful or already-present download. Any other
 * index handles a tapped Workout. Both paths pass the fragment's group name, source page, scene
 * and lazily read no-music flag to WorkoutLauncher.start, and ignoreVip forces the VIP flag to
 * false there. The tap path logs analytics first and may navigate within the fragment instead of
 * launching.
 */
package app.ui.workout

import app.analytics.workout.WorkoutAnalytics
import android.content.Context
import workout.download.DownloadState as DownloadStatus
import workout.download.WorkoutDownloadUiState as WorkoutDownload
import infopage.InfoPageStyleSwitch
import kotlin.collections.N_2
import launcher.WorkoutLauncher
import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment
import analytics.Analytics as EventTracker
import app.workout.Workout
import Cb.getValue
import V2.V

class WorkoutStartHandler(
    @JvmField val fragment: WorkoutListFragment,
    @JvmField val ignoreVip: Boolean,
    @JvmField val index: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> {
                val download = o as WorkoutDownload?
                if (download == null) {
                    return Unit
                }
                val status = download.downloadState
                if (status == DownloadStatus.DownloadSuccess || status == DownloadStatus.DownloadAlready) {
                    val context: Context = fragment.V()
                    WorkoutLauncher.start(
                        context, download.workoutId, download.workoutType,
                        (fragment.workoutName as Lazy<Any?>).getValue() as String, download.workoutRound,
                        fragment.groupName, fragment.fromPage, !ignoreVip && fragment.isVipUser,
                        (fragment.isNoMusic as Lazy<Any?>).getValue() as Boolean, fragment.scene,
                        false, false, false, 63744
                    )
                }
                return Unit
            }
            else -> {
                val workout = o as Workout
                if (InfoPageStyleSwitch.isEnabled()) {
                    EventTracker.logEvent(
                        "workout_info_page_start_clicked",
                        N_2.b(Pair("Page_name", "android_style_info_page"))
                    )
                }
                fragment.trackBoostWorkoutStart()
                WorkoutAnalytics.trackWorkoutPlayClick(workout)
                // Plain workouts stop after analytics, with no path refresh and no launch.
                if (workout.isPlainWorkout) {
                    return Unit
                }
                fragment.refreshCurrentPath()
                // With stretch loading on, the fragment navigates itself, and the VIP flag is
                // fragment.isVipUser alone, regardless of ignoreVip.
                if (WorkoutListFragment.isStretchLoadingEnabled()) {
                    val needVip = fragment.isVipUser
                    fragment.navigateToWorkout(
                        workout.id, workout.typeInt, workout.nameResolved, workout.specialPlanRounds, needVip
                    )
                    return Unit
                }
                val context: Context = fragment.V()
                val workoutId = workout.id
                val workoutType = workout.typeInt
                // e.g. ignoreVip true gives false whatever the user is; ignoreVip false passes
                // isVipUser through.
                val needVip = !ignoreVip && fragment.isVipUser
                WorkoutLauncher.start(
                    context, workoutId, workoutType, workout.nameResolved, workout.specialPlanRounds,
                    fragment.groupName, fragment.fromPage, needVip,
                    (fragment.isNoMusic as Lazy<Any?>).getValue() as Boolean, fragment.scene,
                    false, false, false, 63744
                )
                return Unit
            }
        }
    }
}
