package tasks

import app.background.OnboardingViewModel
import app.billing2.UserDataStore
import app.user.UserPrefs
import app.util4.UserInfoKey
import app.workout.BodyPart
import kotlinx.coroutines.CoroutineScope
import profile.ActivityLevel
import profile.ActivityPreference
import profile.BendLevel
import profile.DailyLifeType
import profile.ExerciseLevel
import profile.Gender
import profile.GoalType
import profile.InjuredAreaSet
import profile.Intensity
import profile.Motivation
import profile.TrainingLevel
import units.UnitSystem

/**
 * A merged coroutine block, the job chosen by [kind]; 17: the questionnaire's unit system becomes
 * [value] (the weight and height flows convert to it). Kinds 8 to 21 (the guide's
 * UpdateSelectionTask, launched by OnboardingSelectionHandler) store one answer where
 * OnboardingViewModel reads it at start (and where OnboardingNavAction clears it on the way back)
 * and emit it into the view model's source; a multiple-choice answer is added to the chosen list,
 * or taken out if it is in it (19: a focus area, a BodyPart).
 */
class ContinuationForPostRaw(
    private val target: Any?,
    private val value: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = target as OnboardingViewModel
        when (kind) {
            8 -> (value as ActivityLevel).let {
                UserDataStore.putValue(UserInfoKey("userActivityLevel", 2), it.value)
                vm.activityLevelStored.emit(it)
            }
            9 -> (value as BendLevel).let {
                UserPrefs.getPrefs().putString("UserBendType", it.key)
                vm.bendSource.emit(it)
            }
            10, 16 -> (value as ActivityPreference).let {
                UserDataStore.putValue(UserInfoKey("userAboutWorkoutType", 2), it.value)
                vm.exerciseLimitSource.emit(it)
            }
            11 -> (value as DailyLifeType).let {
                UserDataStore.putValue(UserInfoKey("userDailyLifeType", 2), it.key)
                vm.dailyLifeSource.emit(it)
            }
            12 -> (value as TrainingLevel).let {
                UserPrefs.setUserFitnessLevel(it)
                vm.workoutLevelSource.emit(it)
            }
            13 -> (value as Gender).let {
                UserDataStore.putValue(UserInfoKey("userGender", 2), it.value)
                vm.bodyFatSource.emit(it)
            }
            14 -> (value as GoalType).let {
                UserDataStore.putValue(UserInfoKey("userMainGoal", 2), it.value)
                vm.bodyWeightSource.emit(it)
            }
            15 -> (value as ExerciseLevel).let {
                UserDataStore.putValue(UserInfoKey("userAboutWorkoutLevel", 2), it.key)
                vm.exerciseLevelSource.emit(it)
            }
            17 -> vm.currentWeightSource.emit(value as UnitSystem)
            18 -> (value as Intensity).let {
                UserPrefs.getPrefs().putString("UserWorkoutPlace", it.key)
                vm.workoutPlaceSource.emit(it)
            }
            19 -> onboarding.toggleFocusArea(vm, value as BodyPart)
            20 -> {
                val areas = toggled(vm.medicalConditionsSource.value, value as InjuredAreaSet)
                UserPrefs.setUserInjuriesAreas(areas)
                vm.medicalConditionsSource.emit(areas)
            }
            21 -> {
                val motivations = toggled(vm.selectedMotivations.value, value as Motivation)
                UserPrefs.setUserMotivateType(motivations)
                vm.selectedMotivations.emit(motivations)
            }
        }
    }

    private fun <T> toggled(list: List<T>, item: T): List<T> = if (item in list) list - item else list + item
}
