/*
 * Runs one onboarding navigation step when invoked as a plain function. Steps 0 to 15 each hand a
 * fixed destination to GuideUiUtils.handleGuideNavigation, and any other step, including the
 * default 16, performs a back move. The back move looks up the current route in routeByName and
 * walks backwards with previous() past steps that are not shown. It then makes the step it finds
 * the view model's current mode, launches a PlanSuspendTask, clears that step's stored answer and
 * pops the back stack down to its label.
 */
package app.compose2

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.background.OnboardingViewModel
import app.billing2.UserDataStore
import app.guide.ui2.GuideUiUtils
import app.plan.task.PlanSuspendTask
import app.profile.Gender
import app.user.UserPrefs
import app.util4.UserInfoKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The step is fixed at construction, so an instance always performs the same action each time it
 * is passed and called as a () -> Unit callback.
 */
class OnboardingNavAction(
    private val viewModel: OnboardingViewModel,
    private val navController: NavController,
    private val step: Int = 16
) : () -> Unit {
    override fun invoke() {

        when (step) {
            0 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, BendTypeQuestion.instance)
            1 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, SetGoal.instance)
            2 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, ClimbTypeQuestion.instance)
            3 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, BodyTypeQuestion.instance)
            4 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, InjuredArea.INJURED_AREA)
            5 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, RewardsQuestion.instance)
            6 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, FitnessAnalysisTransition.FITNESS_ANALYSIS_TRANSITION)
            7 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, AboutYouTransition.ABOUT_YOU_TRANSITION)
            8 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, QuestionLegType.LEG_TYPE)
            9 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, AbdominalChangesQuestion.instance)
            10 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, GoalCurveOne.GOAL_CURVE_ONE)
            11 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, GuideHome.GUIDE_HOME)
            12 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, WorkoutLevelQuestion.instance)
            13 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, GoalTransition.GOAL_TRANSITION)
            14 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, GoalCurveTwo.GOAL_CURVE_TWO)
            15 -> GuideUiUtils.handleGuideNavigation(viewModel, navController, DayLikeQuestion.instance)
            else -> {

                // This is an empty string when there is no current destination or it has no route,
                // which finds no entry in routeByName and so ends in the early return below.
                val current = navController.currentDestination?.route.orEmpty()
                val viewModel = viewModel
                // If the current mode is a Question, its selection is saved as an empty answer
                // before any back move is attempted.
                val s = viewModel.currentMode()

                (s as? Question)?.let { viewModel.saveSelection(it, "") }

                // This is null for any route not listed in routeByName, and such routes never
                // navigate back.
                val route = routeByName[current]

                // Nearest earlier step to go back to, skipping steps that are not shown
                val target = if (route != null && (viewModel.currentMode() == GuideHome.GUIDE_HOME || viewModel.currentMode() == route)) {
                    // A back move is allowed only when the current mode is GuideHome or the step
                    // matching the route, and isNavigable() confirms an earlier question can be
                    // reached; otherwise target stays null.
                    if (route.isNavigable()) {
                        var prev: Question2? = route.previous()
                        var foundPrev: Question2? = null
                        // Walks backwards until a shown step is found or previous() returns null
                        // at the start of allQuestions, leaving foundPrev null in that case.
                        while (prev != null) {
                            val isNonVisual = when(prev) {
                                // PraiseFireworks is skipped only while the weight delta truncates
                                // to a positive whole number: 2.7 gives 2 and is skipped, while
                                // 0.9 gives 0 and is shown.
                                PraiseFireworks.PRAISE_FIREWORKS ->
                                    viewModel.weightDeltaFlow.value.toInt() > 0
                                else -> prev is TransitionBase
                            }
                            if (!isNonVisual) {
                                // Reaching the welcome step stops the walk with foundPrev still
                                // null, so nothing is popped.
                                if (prev is WelcomeState) {
                                    break
                                }
                                foundPrev = prev
                                viewModel.setCurrentMode(prev)
                                // The task receives the route being left, not the step returned
                                // to, and launch returns without waiting for it to finish.
                                viewModel.viewModelScope.launch(
                                    block = PlanSuspendTask(route, viewModel, null) as suspend CoroutineScope.() -> Unit
                                )
                                // Clear the stored answer of the step being returned to
                                when (prev) {
                                    ActiveLevelQuestion.instance -> UserDataStore.remove(UserInfoKey("userActivityLevel", 2))
                                    AgeQuestion.instance -> UserDataStore.putValue(UserInfoKey("userBirthday", 2), 0L)
                                    BendTypeQuestion.instance -> UserPrefs.userBendType = null
                                    BodyTypeQuestion.instance -> UserDataStore.putValue(UserInfoKey("userBodyType", 2), "")
                                    ClimbTypeQuestion.instance -> UserPrefs.userClimbType = null
                                    DayLikeQuestion.instance -> UserDataStore.putValue(UserInfoKey("userDailyLifeType", 2), "")
                                    FitnessLevelQuestion.instance -> UserPrefs.userFitnessLevel = null
                                    FocusAreaQuestion.instance -> UserPrefs.userExerciseParts = emptyList()
                                    GenderQuestion.instance -> UserPrefs.userGender = Gender.NotToSay
                                    GoalBodyTypeQuestion.instance -> UserDataStore.putValue(UserInfoKey("userDesiredBodyType", 2), "")
                                    GoalWeight.GOAL_WEIGHT -> UserPrefs.userGoalWeight = 0f
                                    // Height and weight fall back to gender-dependent defaults,
                                    // chosen from whatever gender UserPrefs holds at the moment of
                                    // the back move.
                                    Height.HEIGHT -> UserPrefs.userHeight = if (UserPrefs.userGender == Gender.Male) 177F else 165F
                                    InjuredArea.INJURED_AREA -> UserPrefs.userInjuriesAreas = emptyList()
                                    MainGoal.MAIN_GOAL -> UserDataStore.remove(UserInfoKey("userMainGoal", 2))
                                    SetGoal.instance -> UserPrefs.userMotivateType = emptyList()
                                    WeightState.WEIGHT -> UserPrefs.userWeight = if (UserPrefs.userGender == Gender.Male) 78F else 68F
                                    WorkoutLevelQuestion.instance -> UserDataStore.remove(UserInfoKey("userAboutWorkoutLevel", 2))
                                    WorkoutPlaceQuestion.instance -> UserPrefs.userWorkoutPlace = null
                                    WorkoutTypeQuestion.instance -> UserDataStore.remove(UserInfoKey("userAboutWorkoutType", 2))
                                    SeeYourselfQuestion.instance -> UserPrefs.seeYourselfAnswer = null
                                    RewardsQuestion.instance -> UserPrefs.rewardsAnswer = null
                                }
                                break
                            } else {
                                prev = prev.previous()
                            }
                        }
                        foundPrev
                    } else null
                } else null
                // No target means there is nothing to go back to, so the action ends without
                // touching the back stack.
                target ?: return
                val label = target.label

                // inclusive = false keeps the target destination on top after every entry above it
                // is popped, and saveState = false discards the state of the popped entries.
                navController.popBackStack(label, inclusive = false, saveState = false)
            }

        }
    }


}
