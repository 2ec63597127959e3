package qf

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.result.Success
import app.workout.Workout
import life.enerjoy.justfit.R
import workout.WorkoutAction

/** WorkoutListFragment's page in compiled form (hh.ComposeLambda kind 18). */
object WorkoutListPage {
    /**
     * The workout [workoutId] of [workoutType] as the action view model fetches it: the group's name, the workout's name
     * and description, its actions' names, and the start button, which asks the list view model for the workout's start
     * (featuredWorkoutIds: the page's observer, WorkoutStartHandler kind 1, launches the player). [onActionClick] is the
     * rows' tap (WorkoutListClickHandler kind 1: the tapped action's explanation sheet).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier, workoutId: String, workoutType: Int, groupName: String, listViewModel: uh.a_2,
        actionViewModel: uh.e_2, onActionClick: Function1<Any?, Unit>, composer: Composer, changed: Int
    ) = composer.callComposable {
        val workout = remember(workoutId, workoutType) { mutableStateOf<Workout?>(null) }
        LaunchedEffect(workoutId, workoutType) {
            workout.value = (actionViewModel.fetchWorkout(workoutId, workoutType) as? Success<Workout?>)?.value
        }
        Column(modifier.verticalScroll(rememberScrollState()).padding(20.dp)) {
            if (groupName.isNotEmpty()) Text(groupName, fontSize = 14.sp)
            val loaded = workout.value
            if (loaded != null) {
                Text(loaded.name, Modifier.padding(top = 8.dp), fontSize = 22.sp)
                if (loaded.description.isNotEmpty()) Text(loaded.description, Modifier.padding(top = 12.dp), fontSize = 14.sp)
                for (action in loaded.sets.flatMap { it.actions }) {
                    Text(action.name, Modifier.padding(top = 8.dp).clickable { onActionClick(WorkoutAction(action)) }, fontSize = 16.sp)
                }
                Button(onClick = { listViewModel.featuredWorkoutIds.setValue(loaded) }, modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) {
                    Text(stringResource(R.string.continue_text))
                }
            }
        }
    }
}
