/*
 * Turns one selection from an onboarding screen into a view-model update, with the kind of update
 * fixed by the mode given at construction. Most modes cast the value to one expected type and
 * start a task through Launcher.launch. Each task gets the view model, the value and a trailing
 * integer that differs between modes sharing a task class. Unit-system choices instead call
 * setUnitSystem directly, and the injured-area choice also records an analytics event. The value's
 * runtime type must match the mode, or the cast throws before anything is launched.
 */
package app.guide3

import androidx.lifecycle.*

import androidx.lifecycle.a0_2
import areas.FocusAreaType
import async.Launcher
import common.AppHolder
import app.background.OnboardingViewModel
import onboarding.UpdateBodyTypeTask
import onboarding.UpdateIndexTask
import onboarding.UpdateUnitValueTask
import profile.ActivityLevel
import profile.ActivityPreference
import profile.AnswerOption
import profile.BendType
import app.workout.BodyPart
import profile.ChoiceKind
import profile.DayLikeType
import profile.ExerciseLevel
import profile.FitnessLevel
import profile.InjuredAreaSet
import profile.PreferWorkoutType
import profile.UnitSystem
import profile.WorkoutPlace
import tasks.ContinuationForPostRaw as UpdateSelectionTask
import app.coroutine.context.DelayUtils
import app.units.UnitValue

class OnboardingSelectionHandler(
    val viewModel: OnboardingViewModel,
    val mode: Int
) : Function1<Any?, Unit> {

    /**
     * value is typed Any? so one class can serve every mode. A null value fails the cast in every
     * branch, because every target type is non-null.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val level = value as ActivityLevel
                // UpdateSelectionTask handles many modes, and only the value's type and the
                // trailing integer (8 here) set them apart.
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateSelectionTask(viewModel, level, null, 8), 3)
            }
            1 -> {
                val bodyPartIndex = value as Int
                // Mode 1 carries a plain Int index rather than a choice type, so it goes to
                // UpdateIndexTask instead.
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateIndexTask(viewModel, bodyPartIndex, null, 0), 3)
            }
            2 -> {
                val bendType = value as BendType
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateSelectionTask(viewModel, bendType, null, 9), 3)
            }
            3 -> {
                val activityPreference = value as ActivityPreference
                Launcher.launch(
                    a0_2.l(viewModel),
                    null,
                    null,
                    UpdateSelectionTask(viewModel, activityPreference, null, 10),
                    3
                )
            }
            4 -> {
                val bodyPart = value as BodyPart
                // BodyPart selections reach UpdateBodyTypeTask from two modes, 4 and 10, told
                // apart only by a trailing 0 versus 1.
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateBodyTypeTask(viewModel, bodyPart, null, 0), 3)
            }
            5 -> {
                val unitValue = value as UnitValue
                // UnitValue updates come from modes 5, 11 and 13, with trailing 1, 2 and 3
                // respectively.
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateUnitValueTask(viewModel, unitValue, null, 1), 3)
            }
            6 -> {
                val unitSystem = value as UnitSystem
                // Applied synchronously on the view model without going through Launcher. Modes 12
                // and 14 do exactly the same.
                viewModel.setUnitSystem(unitSystem)
            }
            7 -> {
                val lifeType = value as DayLikeType
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateSelectionTask(viewModel, lifeType, null, 11), 3)
            }
            8 -> {
                val fitnessLevel = value as FitnessLevel
                Launcher.launch(
                    a0_2.l(viewModel),
                    null,
                    null,
                    UpdateSelectionTask(viewModel, fitnessLevel, null, 12),
                    3
                )
            }
            9 -> {
                val focusArea = value as FocusAreaType
                // Across all modes the selection tasks use trailing integers 8 to 12, 14 to 16 and
                // 18 to 21. No two modes share one, so a new mode needs an integer the task
                // understands.
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateSelectionTask(viewModel, focusArea, null, 19), 3)
            }
            10 -> {
                val bodyPart = value as BodyPart
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateBodyTypeTask(viewModel, bodyPart, null, 1), 3)
            }
            11 -> {
                val unitValue = value as UnitValue
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateUnitValueTask(viewModel, unitValue, null, 2), 3)
            }
            12 -> {
                val unitSystem = value as UnitSystem
                viewModel.setUnitSystem(unitSystem)
            }
            13 -> {
                val unitValue = value as UnitValue
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateUnitValueTask(viewModel, unitValue, null, 3), 3)
            }
            14 -> {
                val unitSystem = value as UnitSystem
                viewModel.setUnitSystem(unitSystem)
            }
            15 -> {
                val injuredAreas = value as InjuredAreaSet
                Launcher.launch(
                    a0_2.l(viewModel),
                    null,
                    null,
                    UpdateSelectionTask(viewModel, injuredAreas, null, 20),
                    3
                )
                // Fails fast when the application instance has not been initialized yet
                AppHolder.guideApp
                // The event is sent right after the launch call, with null as its second argument.
                // Only this mode tracks anything.
                AppHolder.guideApp.trackEvent("injuryarea_page_click", null)
            }
            16 -> {
                val option = value as AnswerOption
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateSelectionTask(viewModel, option, null, 14), 3)
            }
            17 -> {
                val choice = value as ChoiceKind
                Launcher.launch(a0_2.l(viewModel), null, null, UpdateSelectionTask(viewModel, choice, null, 21), 3)
            }
            18 -> {
                val exerciseLevel = value as ExerciseLevel
                Launcher.launch(
                    a0_2.l(viewModel),
                    null,
                    null,
                    UpdateSelectionTask(viewModel, exerciseLevel, null, 15),
                    3
                )
            }
            19 -> {
                val workoutType = value as PreferWorkoutType
                Launcher.launch(
                    a0_2.l(viewModel),
                    null,
                    null,
                    UpdateSelectionTask(viewModel, workoutType, null, 16),
                    3
                )
            }
            else -> {
                // This branch catches mode 20 and every other unmatched mode. An unknown mode is
                // treated as a WorkoutPlace selection and throws for any other value type.
                val workoutPlace = value as WorkoutPlace
                Launcher.launch(
                    a0_2.l(viewModel),
                    null,
                    null,
                    UpdateSelectionTask(viewModel, workoutPlace, null, 18),
                    3
                )
            }
        }
    }
}
