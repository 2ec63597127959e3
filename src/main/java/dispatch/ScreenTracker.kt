/*
 * Starts the workout player activity by its manifest class name and packs every launch option into
 * an intent extra under a fixed key. Callers go through launchWorkout only; it builds the intent,
 * adds a new-task flag when needed, sets WorkoutActivity's static hasLaunched flag, and only then
 * starts the activity.
 */
package dispatch

import android.content.Context
import android.content.Intent
import android.app.Activity
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity

/** Opens the workout player from the screens that start a workout, with the extras that it reads. */
object ScreenTracker {
    /** The player activity, by its name in the manifest. */
    const val WORKOUT_ACTIVITY = "life.enerjoy.justfit.feature.workout.ui.WorkoutActivity"

    /**
     * Only workoutId and workoutType have no default, but every parameter is written as an extra,
     * so the player gets the same full set of keys on every launch; a nullable string left out is
     * put as a null extra.
     */
    @JvmStatic
    fun launchWorkout(
        context: Context,
        workoutId: String,
        workoutType: Int,
        workoutName: String? = null,
        round: Int = 0,
        groupName: String? = null,
        fromPage: String = "",
        isNeedVip: Boolean = false,
        openHeartRate: Boolean = false,
        scene: String? = null,
        isNoMusic: Boolean = false,
        isUseDetailMusic: Boolean = false,
        detailMusicInitiallyPlaying: Boolean = false,
        isMiniGameBoostWorkout: Boolean = false,
        isMiniGameBoostResourceReady: Boolean = false,
    ) {
        // Intent.setClassName(Context, String) takes the package from the context, so the player
        // is looked up by name inside this app.
        val intent = Intent().setClassName(context, WORKOUT_ACTIVITY)
            .putExtra("KEY_ARG_WORKOUT_ID", workoutId)
            .putExtra("KEY_ARG_WORKOUT_TYPE", workoutType)
            .putExtra("KEY_ARG_WORKOUT_NAME", workoutName)
            .putExtra("KEY_ARG_WORKOUT_ROUND", round)
            .putExtra("KEY_ARG_GROUP_NAME", groupName)
            .putExtra("KEY_ARG_FROM_PAGE", fromPage)
            .putExtra("KEY_ARG_IF_NEED_VIP", isNeedVip)
            .putExtra("KEY_ARG_OPEN_HEART_RATE", openHeartRate)
            .putExtra("KEY_ARG_SCENE", scene)
            .putExtra("KEY_ARG_IS_NO_MUSIC", isNoMusic)
            .putExtra("KEY_ARG_USE_DETAIL_MUSIC", isUseDetailMusic)
            .putExtra("KEY_ARG_DETAIL_MUSIC_INITIALLY_PLAYING", detailMusicInitiallyPlaying)
            .putExtra("KEY_ARG_IS_MINI_GAME_BOOST_WORKOUT", isMiniGameBoostWorkout)
            .putExtra("KEY_ARG_IS_MINI_GAME_BOOST_RESOURCE_READY", isMiniGameBoostResourceReady)
        // An application or service context has no task of its own, and the platform rejects an
        // activity start from it without FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The player finishes a fresh start that no launcher announced (its companion's static hasLaunched).
        WorkoutActivity.hasLaunched = true
        // The flag is already set here, so the player reads true once it is created.
        context.startActivity(intent)
    }
}
