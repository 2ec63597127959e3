package hh

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.result.Success
import app.workout.Workout
import app.workout4.WorkoutActionViewModel
import life.enerjoy.justfit.R
import util.noRippleClickable

/** The workout loading page in compiled form (ComposeLambda kind 0: WSWorkoutLoadingFragment's content). */
object WorkoutLoadingPage {
    /**
     * Loads the workout ([workoutId] of type [workoutType]) and asks for its resources: when they are all in already
     * the workout starts ([onLaunch]); a workout that can't be loaded shows the alert ([onAlert]). Otherwise the
     * fragment's observers of the download start it or alert when the download ends. The page shows a spinner and a
     * back arrow ([onBack]).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        workoutId: String, workoutType: Int, viewModel: WorkoutActionViewModel, onBack: () -> Unit, onLaunch: () -> Unit,
        onAlert: () -> Unit, composer: Composer, changed: Int,
    ) = composer.callComposable {
        LaunchedEffect(workoutId, workoutType) {
            val workout = (viewModel.fetchWorkout(workoutId, workoutType) as? Success<Workout?>)?.value
            when {
                workout == null -> onAlert()
                viewModel.tracker.requestDownload(workout) -> onLaunch()
            }
        }
        Box(Modifier.fillMaxSize().background(Color.White)) {
            Image(
                painterResource(R.drawable.ic_back),
                null,
                Modifier.align(Alignment.TopStart).padding(start = 16.dp, top = 16.dp).noRippleClickable { onBack() },
            )
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
