/*
 * Handles the start action of the workout detail screen as a one-argument function that receives
 * the chosen Workout. Both variants set the fragment's exitHandled and hasLeftScreen flags and
 * start the background music. They then read whether the music is playing and launch the workout
 * with that flag, the fragment's arguments and a source page. Variant 0 also logs an analytics
 * event, and when the A/B config returns "stretch_loading" it navigates inside the app with a
 * bundle instead of calling WorkoutLauncher. Every other variant always calls WorkoutLauncher.
 */
package app.workout2

import abtest.AbTestConfig
import analytics.Analytics
import bundle.BundleFactory
import launcher.WorkoutLauncher
import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutDetailFragment
import navigation.NavigationFinder
import tracking.WorkoutSourceTracker
import app.workout.Workout
import stateflow.state

class WorkoutDetailInvoker(
    val fragment: WSWorkoutDetailFragment,
    val variant: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (variant) {
            0 -> {
                // p1 must be a Workout or the cast throws.
                val workout = p1 as Workout
                Analytics.logEvent("workout_info_page_start_clicked", mapOf("Page_name" to "ios_style_info_page"))
                // Both flags are set before any launch, whichever path is taken below.
                fragment.exitHandled = true
                fragment.hasLeftScreen = true
                MusicPlayer.start()
                // This is read after start, so the launched workout learns whether detail music is
                // already playing; when music is off, start returns early and the flag is whatever
                // the state last held.
                val musicPlaying = (MusicPlayer.uiStateHolder.state.value as MusicUiState).isPlaying
                WorkoutSourceTracker.record(workout.id, "workout_info_page")
                // Only the exact value "stretch_loading" takes this path; the default
                // "heartrate_loading" or any other value falls through to WorkoutLauncher.
                if (AbTestConfig.getString("issue-a0a71i2w3", "workout_loading_page", "heartrate_loading") == "stretch_loading") {
                    val navController = NavigationFinder.find(fragment)
                    val workoutIdStr = workout.id
                    val workoutTypeInt = workout.typeInt
                    val workoutName = workout.name
                    val currentLevel = workout.specialPlanRounds
                    val workoutTitle = fragment.workoutTitleArg.value
                    var sourcePage = fragment.sourceScreen.value
                    // An empty source page falls back to "WSWorkoutDetail", the same rule that
                    // both launch paths use.
                    if (sourcePage.length == 0) {
                        sourcePage = "WSWorkoutDetail"
                    }
                    val thumbnailUrlString = fragment.thumbnailUrlArg.value
                    val isPremiumBoolean = fragment.isPremiumArg.value
                    val sceneString = fragment.isFreeArg.value
                    // The values travel as a keyed bundle, with KEY_USE_DETAIL_MUSIC always true
                    // and the playing flag read above.
                    com.bumptech.glide.f_2.K(
                        navController,
                        2131361995,
                        BundleFactory.fromPairs(
                            "KEY_WORKOUT_ID" to workoutIdStr,
                            "KEY_WORKOUT_TYPE" to workoutTypeInt,
                            "KEY_WORKOUT_NAME" to workoutName,
                            "KEY_WORKOUT_ROUND" to currentLevel,
                            "KEY_GROUP_NAME" to workoutTitle,
                            "KEY_FROM_PAGE" to sourcePage,
                            "KEY_IS_NO_MUSIC" to thumbnailUrlString,
                            "isNeedVip" to isPremiumBoolean,
                            "KEY_SCENE" to sceneString,
                            "KEY_USE_DETAIL_MUSIC" to true,
                            "KEY_DETAIL_MUSIC_INITIALLY_PLAYING" to musicPlaying,
                        )
                    )
                } else {
                    // This path passes the same workout fields straight to WorkoutLauncher, with
                    // the playing flag as its second-to-last argument.
                    val currentContext = fragment.requireContext()
                    val workoutIdStr = workout.id
                    val workoutTypeInt = workout.typeInt
                    val workoutName = workout.name
                    val currentLevel = workout.specialPlanRounds
                    val workoutTitle = fragment.workoutTitleArg.value
                    var sourcePage = fragment.sourceScreen.value
                    if (sourcePage.length == 0) {
                        sourcePage = "WSWorkoutDetail"
                    }
                    WorkoutLauncher.start(
                        currentContext,
                        workoutIdStr,
                        workoutTypeInt,
                        workoutName,
                        currentLevel,
                        workoutTitle,
                        sourcePage,
                        fragment.isPremiumArg.value,
                        fragment.thumbnailUrlArg.value,
                        fragment.isFreeArg.value,
                        false,
                        true,
                        musicPlaying,
                        14592
                    )
                }
                Unit
            }

            else -> {
                // This variant skips the analytics event and the A/B check and always launches
                // through WorkoutLauncher. Its arguments match variant 0's launcher call except
                // for the last number.
                val workout = p1 as Workout
                fragment.exitHandled = true
                fragment.hasLeftScreen = true
                MusicPlayer.start()
                val currentContext = fragment.requireContext()
                val workoutIdStr = workout.id
                val workoutTypeInt = workout.typeInt
                val workoutName = workout.name
                val currentLevel = workout.specialPlanRounds
                val workoutTitle = fragment.workoutTitleArg.value
                var sourcePage = fragment.sourceScreen.value
                if (sourcePage.length == 0) {
                    sourcePage = "WSWorkoutDetail"
                }
                val sourcePageString = sourcePage
                val isPremiumBoolean = fragment.isPremiumArg.value
                val thumbnailUrlString = fragment.thumbnailUrlArg.value
                val sceneString = fragment.isFreeArg.value
                val editModeBoolean = false
                // This is read after start, as in variant 0.
                val musicCheck = (MusicPlayer.uiStateHolder.state.value as MusicUiState).isPlaying
                WorkoutLauncher.start(
                    currentContext,
                    workoutIdStr,
                    workoutTypeInt,
                    workoutName,
                    currentLevel,
                    workoutTitle,
                    sourcePageString,
                    isPremiumBoolean,
                    thumbnailUrlString,
                    sceneString,
                    editModeBoolean,
                    true,
                    musicCheck,
                    14336
                )
                Unit
            }
        }
    }
}
