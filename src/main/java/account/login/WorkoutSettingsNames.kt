package account.login

import app.feature.workout.WorkoutSettingsViewModel
import app.profile.TrainingLevelSelection
import app.user.TrainingEachTimeType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import models.PlanFeedback

// The plan-reset page's reads of WorkoutSettingsViewModel under the names ComposeLambda kind 20 uses (its members
// under other names, as the page's own TrainingTimeSection and feedback options read them).

/** The chosen time per workout (selectedTime). */
internal val WorkoutSettingsViewModel.trainingEachTimeType: MutableStateFlow<TrainingEachTimeType>
    get() = selectedTime

/** Sets a flow's value (the compiled form's updateValue, as app.compose's for a MutableState). */
internal fun <T> MutableStateFlow<T>.updateValue(value: T) {
    this.value = value
}

/**
 * The feedback on the last plan as the level rule reads it: the page's selectedFeedback answer (too difficult /
 * perfect / work harder) as PlanFeedback (too hard / just right / too easy), as it is when read.
 */
internal val WorkoutSettingsViewModel.planFeedback: StateFlow<PlanFeedback?>
    get() = MutableStateFlow(selectedFeedback.value?.toPlanFeedback())

private fun TrainingLevelSelection.toPlanFeedback(): PlanFeedback = when (this) {
    TrainingLevelSelection.TooDifficult -> PlanFeedback.TooHard
    TrainingLevelSelection.Perfect -> PlanFeedback.JustRight
    TrainingLevelSelection.WorkHarder -> PlanFeedback.TooEasy
}

/** The chosen focus areas, read through [ExerciseParts.flow] (focusAreasView). */
internal val WorkoutSettingsViewModel.exerciseParts: ExerciseParts
    get() = ExerciseParts(focusAreasView)

internal class ExerciseParts(@JvmField val flow: StateFlow<List<*>>)
