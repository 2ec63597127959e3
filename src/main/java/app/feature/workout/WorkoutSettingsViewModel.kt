/*
 * Holds workout settings and profile values for the UI as state flows, each seeded once from
 * UserPrefs when the view model is built. The feedback and time choices are fixed option lists,
 * each with its own mutable selection. Weight and height are stored as tenths of a metric unit and
 * combined with the stored unit system into converted UnitValue flows. Several properties are
 * read-only aliases over the same flows. setLevel is the only method here that writes back to
 * UserPrefs.
 */
package app.feature.workout

import app.coroutine.context.F_2
import app.coroutine.context.P_2
import androidx.lifecycle.ViewModel
import app.profile.TrainingLevel
import app.profile.TrainingLevelSelection
import units.UnitSystem
import app.units.UnitValue
import units.defaultUnitValue
import app.user.TrainingEachTimeType
import app.user.UserPrefs
import app.user.getSchedule
import app.user.getWorkouts
import app.helpers.AppUtils
import app.beatmap.CursorUtil
import coroutines.V_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class WorkoutSettingsViewModel : ViewModel() {

    val feedbackOptions = MutableStateFlow(
        listOf(TrainingLevelSelection.TooDifficult, TrainingLevelSelection.Perfect, TrainingLevelSelection.WorkHarder)
    )
    /**
     * Null until a feedback choice is made.
     */
    val selectedFeedback = MutableStateFlow<TrainingLevelSelection?>(null)
    val timeOptions = MutableStateFlow(
        listOf(
            TrainingEachTimeType.fifteen,
            TrainingEachTimeType.twenty,
            TrainingEachTimeType.thirty,
            TrainingEachTimeType.forty,
            TrainingEachTimeType.defaultTime
        )
    )
    /**
     * Starts on defaultTime, which is also the last entry in timeOptions.
     */
    val selectedTime = MutableStateFlow(TrainingEachTimeType.defaultTime)
    /**
     * This is a snapshot of the stored workouts, and durationsView shows this same flow, so later
     * assignments to workouts appear there.
     */
    val workouts = MutableStateFlow(UserPrefs.getWorkouts().toList())
    val durationsView = workouts.asStateFlow()
    /**
     * No mutable handle is kept, so this value never changes after construction.
     */
    val scheduleView = MutableStateFlow(UserPrefs.getSchedule()).asStateFlow()
    val focusAreasView = MutableStateFlow(UserPrefs.getUserExerciseParts().toList()).asStateFlow()
    /**
     * Falls back to Beginner when no level is stored.
     */
    val levelState = MutableStateFlow(UserPrefs.getUserFitnessLevel() ?: TrainingLevel.Beginner)
    val levelView = levelState.asStateFlow()
    val metricsView: StateFlow<UnitValue>
    val heightView: StateFlow<UnitValue>

    init {
        // Own scope shared by both flows below, not tied to the ViewModel's lifecycle
        val scope = CoroutineScope(F_2.e() + P_2.a)
        val unitSystemState = MutableStateFlow(UserPrefs.getUnitSystem())
        // Stored values are kept in tenths of a metric unit
        val weightState = MutableStateFlow(UnitValue(UnitSystem.Metric, (UserPrefs.getUserWeight() * 10f).toInt()))
        // A stored height of 175.0 becomes 1750 here.
        val heightState = MutableStateFlow(UnitValue(UnitSystem.Metric, (UserPrefs.getUserHeight() * 10f).toInt()))
        // Recomputes whenever the unit system or the weight emits. Until the first result arrives,
        // readers see the Imperial default.
        metricsView = combine(unitSystemState, weightState) { unitSystem, weight ->
            UnitValue(unitSystem, AppUtils.convertDistance(weight, unitSystem))
        }.stateIn(scope, V_2.a, UnitValue(UnitSystem.Imperial, UnitSystem.Imperial.defaultUnitValue()))
        // Shows Imperial 65 until the combined flow first emits.
        heightView = combine(unitSystemState, heightState) { unitSystem, height ->
            UnitValue(unitSystem, CursorUtil.convertHeight(height, unitSystem))
        }.stateIn(scope, V_2.a, UnitValue(UnitSystem.Imperial, 65))
    }

    /**
     * The values under the names the plan-loading rows read (app.exercise.PlanLoadingContent kind 1): weight and height in
     * the stored unit system, the stored gender and age, the focus areas and the fitness level.
     */
    val weight: StateFlow<UnitValue> get() = metricsView
    val height: StateFlow<UnitValue> get() = heightView
    val gender = MutableStateFlow(UserPrefs.getUserGender()).asStateFlow()
    /**
     * Uses getAgeOrDefault, so this always starts with a value.
     */
    val age = MutableStateFlow(UserPrefs.getAgeOrDefault()).asStateFlow()
    val focusParts get() = focusAreasView
    val fitnessLevel get() = levelView
    /** The plan reset's focus-part page's selection (PlanComponentsKt.TagsSection, stubs.LambdaStub 11 toggles a part), from the stored parts. */
    val selectedFocusAreas = MutableStateFlow<Set<focus.FocusAreaType>>(UserPrefs.getUserExerciseParts().toSet())

    /**
     * Updates the flow first, so levelView observers react, then persists the level.
     */
    fun setLevel(level: TrainingLevel) {
        levelState.value = level
        UserPrefs.setUserFitnessLevel(level)
    }
}
