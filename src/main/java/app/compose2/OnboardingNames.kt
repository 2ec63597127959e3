package app.compose2

import app.background.OnboardingViewModel
import app.user.UserPrefs
import app.util4.UserInfoKey
import app.workout.BodyPart
import org.json.JSONArray
import profile.ActivityChoice
import profile.BendLevel
import profile.DayType
import profile.Gender
import profile.Intensity
import profile.Motivation
import profile.InjuredAreaSet
import profile.TrainingLevel

/*
 * The guide's back step (OnboardingNavAction) in the forms it calls: the view model's current mode is the stored
 * current question set (OnboardingViewModel.currentQuestionSet/setQuestionSet, kept in UserPrefs.currentRoute), and the
 * answers it resets are UserPrefs' getter/setter pairs as properties.
 */

fun OnboardingViewModel.currentMode(): Question2 = OnboardingViewModel.currentQuestionSet()

fun OnboardingViewModel.setCurrentMode(value: Question2) = OnboardingViewModel.setQuestionSet(value)

fun OnboardingViewModel.saveSelection(type: Question, selection: String) = OnboardingViewModel.saveSelection(type, selection)

/** The gender answer: getUserGender, and its store under the same key ("userGender", the gender's value). */
var UserPrefs.userGender: Gender
    get() = getUserGender()
    set(value) = app.billing2.UserDataStore.putValue(UserInfoKey("userGender", 2), value.value)

var UserPrefs.userWeight: Float
    get() = getUserWeight()
    set(value) = setUserWeight(value)

var UserPrefs.userHeight: Float
    get() = getUserHeight()
    set(value) = setUserHeight(value)

var UserPrefs.userGoalWeight: Float
    get() = getUserGoalWeight()
    set(value) = setUserGoalWeight(value)

var UserPrefs.userExerciseParts: List<BodyPart>
    get() = getUserExerciseParts()
    set(value) = setUserExerciseParts(value)

var UserPrefs.userInjuriesAreas: List<InjuredAreaSet>
    get() = getUserInjuriesAreas()
    set(value) = setUserInjuriesAreas(value)

var UserPrefs.userFitnessLevel: TrainingLevel?
    get() = getUserFitnessLevel()
    set(value) = setUserFitnessLevel(value)

/** The motivations answer: setUserMotivateType, read back from its JSON list of keys (as OnboardingViewModel reads it). */
var UserPrefs.userMotivateType: List<Motivation>
    get() {
        val json = getPrefs().getString("UserMotivateType", "")
        if (json.isNullOrEmpty()) return emptyList()
        val array = JSONArray(json)
        return (0 until array.length()).mapNotNull { index -> Motivation.entries.find { it.key == array.optString(index, "") } }
    }
    set(value) = setUserMotivateType(value)

/** The guide's prefs answers stored by key ("UserBendType", "UserClimbType", "UserWorkoutPlace"; null is stored as ""). */
var UserPrefs.userBendType: BendLevel?
    get() = BendLevel.entries.find { it.key == getPrefs().getString("UserBendType", "") }
    set(value) = getPrefs().putString("UserBendType", value?.key ?: "")

var UserPrefs.userClimbType: ActivityChoice?
    get() = ActivityChoice.entries.find { it.key == getPrefs().getString("UserClimbType", "") }
    set(value) = getPrefs().putString("UserClimbType", value?.key ?: "")

var UserPrefs.userWorkoutPlace: Intensity?
    get() = Intensity.entries.find { it.key == getPrefs().getString("UserWorkoutPlace", "") }
    set(value) = getPrefs().putString("UserWorkoutPlace", value?.key ?: "")

/** The see-yourself and rewards answers, stored by constant name ("GuideAfterReachingSeeYourself", "GuideAfterReachingRewards"). */
var UserPrefs.seeYourselfAnswer: DayType?
    get() = DayType.entries.find { it.name == getPrefs().getString("GuideAfterReachingSeeYourself", "") }
    set(value) = getPrefs().putString("GuideAfterReachingSeeYourself", value?.name ?: "")

var UserPrefs.rewardsAnswer: DayType?
    get() = DayType.entries.find { it.name == getPrefs().getString("GuideAfterReachingRewards", "") }
    set(value) = getPrefs().putString("GuideAfterReachingRewards", value?.name ?: "")

/** The guide step to resume (OnboardingNavActions' plan result hands it to handleGuideNavigation): the current question set. */
fun OnboardingViewModel.Companion.arguments(): Question2 = OnboardingViewModel.currentQuestionSet()
