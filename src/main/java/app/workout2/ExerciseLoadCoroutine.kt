/*
 * Loads a workout for a Compose produceState block, using the plan from MyPlanManager2 when it
 * holds the id and otherwise asking the view model to fetch it. The two add functions insert one
 * ActivitiesWorkoutsItem at the fragment's exercise start index and resubmit the list to the
 * adapter. They do this only while the page and build counter passed in still match the fragment,
 * so results that arrive late for an older build are dropped.
 */
package app.workout2

import app.activities3.ActivitiesFragment
import app.activities3.ActivitiesWorkoutsItem
import app.myplan.MyPlanManager2
import app.result.Success
import app.workout.Workout
import app.workout4.WorkoutActionViewModel
import life.enerjoy.justfit.db.RoomExercise
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise
import androidx.compose.runtime.ProduceStateScope

suspend fun ProduceStateScope<Any?>.loadExercise(workoutId: String, workoutType: Int, viewModel: WorkoutActionViewModel) {
    // If the plan has the id but its entry or workout is null, the code falls back to a fetch.
    val workout2 = if (MyPlanManager2.containsWorkout(workoutId)) MyPlanManager2.findWorkoutById(workoutId)?.workout else null
    val result =
        if (workout2 == null) viewModel.fetchWorkout(workoutId, workoutType)
        else Success(workout2)
    // Assigning value publishes the result to the produceState holder once.
    value = result
}

fun addWsExercise(
    workout: Workout?,
    position: Int,
    fragment: ActivitiesFragment,
    buildCount: Int,
    activitiesWorkoutsItemList: ArrayList<ActivitiesWorkoutsItem>,
    exercise: RoomWSExercise
) {
    if (workout == null) return
    if (position != fragment.selectedPage) return
    // The build counter is compared as well as the page, so a rebuild on the same page still
    // rejects this insert.
    if (buildCount != fragment.buildCount) return
    val list = activitiesWorkoutsItemList
    val index = fragment.exerciseStartIndex
    // index equal to size appends to the end; any index outside 0..size is dropped without notice.
    if (index < 0 || index > list.size) return
    list.add(
        index, ActivitiesWorkoutsItem(
            workout, exercise.calories.toInt(), fragment.getWorkoutViewModel().weekLoaders
        )
    )
    fragment.adapter.submitItems(list)
}

/**
 * Same flow as addWsExercise, except that exercise may be null.
 */
fun addRoomExercise(
    workout: Workout?,
    position: Int,
    fragment: ActivitiesFragment,
    buildCount: Int,
    activitiesWorkoutsItemList: ArrayList<ActivitiesWorkoutsItem>,
    exercise: RoomExercise?
) {
    if (workout == null) return
    if (position != fragment.selectedPage) return
    if (buildCount != fragment.buildCount) return
    val list = activitiesWorkoutsItemList
    val index = fragment.exerciseStartIndex
    if (index < 0 || index > list.size) return
    list.add(
        index, ActivitiesWorkoutsItem(
            workout, exercise?.calories?.toInt(), fragment.getWorkoutViewModel().weekLoaders
        )
    )
    fragment.adapter.submitItems(list)
}
