package launcher

import android.content.Context
import dispatch.ScreenTracker

/**
 * Opens the workout player (dispatch.ScreenTracker) from the workout list's and the detail page's start buttons, in
 * their calls' order: ... fromPage, isNeedVip, isNoMusic, scene, openHeartRate, isUseDetailMusic,
 * detailMusicInitiallyPlaying. [mask] is the compiled default-argument mask of the call; every value is passed.
 */
object WorkoutLauncher {
    @JvmStatic
    fun start(
        context: Context, workoutId: String, workoutType: Int, workoutName: String?, round: Int, groupName: String?,
        fromPage: String, isNeedVip: Boolean, isNoMusic: Boolean, scene: String?, openHeartRate: Boolean,
        isUseDetailMusic: Boolean, detailMusicInitiallyPlaying: Boolean, mask: Int,
    ) = ScreenTracker.launchWorkout(
        context, workoutId, workoutType, workoutName, round, groupName, fromPage, isNeedVip, openHeartRate, scene,
        isNoMusic, isUseDetailMusic, detailMusicInitiallyPlaying,
    )
}
