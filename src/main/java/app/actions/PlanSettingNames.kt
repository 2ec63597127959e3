package app.actions

import androidx.lifecycle.MutableLiveData
import app.lambdas2.MyPlanSettingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment

// The plan settings page's save (ActionDispatcher kind 21) under the names it reads, over what the page holds:

/** The page's saving state (the saving indicator it observes). */
val MyPlanSettingFragment.saveState: MutableLiveData<Boolean>
    get() = savingLiveData

/** Whether the page has changes to save: its view model's save switch (on once a choice was made). */
@Suppress("UNCHECKED_CAST")
var MyPlanSettingFragment.hasUnsavedChanges: Boolean
    get() = viewModel.isSaveEnabled.value == true
    set(value) {
        (viewModel.isSaveEnabled as MutableStateFlow<Any?>).value = value
    }

/** The time per workout the page sets: the view model's trainingEachTimeType. */
val MyPlanSettingViewModel.eachTimeType: MutableStateFlow<*>
    get() = trainingEachTimeType

// The save stores the page's two choice lists around the time per workout, in the order the page shows its three
// settings (muscle groups, duration, limitations). By that order, the save's "days" are the muscle groups
// and its "types" the limitations, each stored where the view model reads it from.

@Suppress("UNCHECKED_CAST")
val MyPlanSettingViewModel.workoutDays: kotlinx.coroutines.flow.StateFlow<Set<app.workout.BodyPart>>
    get() = selectedMuscleGroups as kotlinx.coroutines.flow.StateFlow<Set<app.workout.BodyPart>>

@Suppress("UNCHECKED_CAST")
val MyPlanSettingViewModel.workoutTypes: kotlinx.coroutines.flow.StateFlow<Set<profile.InjuredAreaSet>>
    get() = selectedLimitations as kotlinx.coroutines.flow.StateFlow<Set<profile.InjuredAreaSet>>

fun app.user.UserPrefs.setWorkoutDays(parts: List<app.workout.BodyPart>) = setUserExerciseParts(parts)

fun app.user.UserPrefs.setWorkoutTypes(areas: List<profile.InjuredAreaSet>) = setUserInjuriesAreas(areas)
