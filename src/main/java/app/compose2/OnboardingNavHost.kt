/*
 * Registers the onboarding screens and handles the plan result through one function object, with
 * id choosing the job. With id 0 it takes a NavGraphBuilder and registers every onboarding screen.
 * Most routes go through addNavRoute, the two plan-creation routes through addRouteContent, and
 * the final GetPlan route through addComposeDestination with its own transitions. Each screen's
 * content is a GuideStepContent or GuideQuestionContent built from the shared viewModel and
 * navController plus an index, wrapped by U0.d_2 with a fixed integer and true. With any other id
 * it takes a Boolean result and, when true, navigates onward through handleGuideNavigation, then
 * clears the compose-flow flag.
 */
package app.compose2

import app.background.GuideFlowState
import app.background.OnboardingViewModel
import app.guide.ui2.GuideUiUtils.handleGuideNavigation
import app.lambdas.LambdaDispatcher
import app.navgraph.addComposeDestination
import app.navigation.addNavRoute
import app.navroutes.addRouteContent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController

// id 0 builds the onboarding navigation graph; any other id handles the plan result callback.
class OnboardingNavActions(
  val viewModel: OnboardingViewModel,
  val navController: NavController,
  val id: Int,
) : Function1<Any?, Any?> {

  /**
   * Both branches return Unit. What the argument must be depends on id, so an argument of the
   * wrong type fails its cast with a ClassCastException.
   */
  override fun invoke(arg: Any?): Any? {
    return when (id) {
      0 -> {
        // Only the instance built with id 0 may receive a NavGraphBuilder, and every route below
        // is added to it in source order.
        val builder = arg as NavGraphBuilder
        // Step screens use GuideStepContent indices 0 to 15 and question screens use
        // GuideQuestionContent indices 0 to 29, with each index appearing exactly once in the
        // list. Route strings and indices are written separately, so moving or renaming a route
        // must keep its own index with it.
        builder.addNavRoute("GuideHome", U0.d_2(733498145, GuideStepContent(viewModel, navController, 9), true))
        builder.addNavRoute("BotWelcome", U0.d_2(2041998474, GuideQuestionContent(viewModel, navController, 5), true))
        builder.addNavRoute("AccountQuestion", U0.d_2(1805380649, GuideQuestionContent(viewModel, navController, 16), true))
        builder.addNavRoute("GoalTransition", U0.d_2(1568762824, GuideQuestionContent(viewModel, navController, 27), true))
        builder.addNavRoute("Motivate", U0.d_2(1332144999, GuideStepContent(viewModel, navController, 4), true))
        builder.addNavRoute("MainGoal", U0.d_2(1095527174, GuideStepContent(viewModel, navController, 5), true))
        // These three route names come from each enum's questionName, so changing those values
        // changes the routes as well.
        builder.addNavRoute(QuestionHipsType.HIPS_TYPE.questionName, U0.d_2(858909349, GuideStepContent(viewModel, navController, 6), true))
        builder.addNavRoute(QuestionBellyType.BELLY_TYPE.questionName, U0.d_2(622291524, GuideStepContent(viewModel, navController, 7), true))
        builder.addNavRoute(QuestionLegType.LEG_TYPE.questionName, U0.d_2(385673699, GuideStepContent(viewModel, navController, 8), true))
        builder.addNavRoute("FocusArea", U0.d_2(149055874, GuideStepContent(viewModel, navController, 10), true))
        builder.addNavRoute("BodyDataTransition", U0.d_2(-1862281326, GuideStepContent(viewModel, navController, 11), true))
        builder.addNavRoute("Height", U0.d_2(-2098899151, GuideStepContent(viewModel, navController, 12), true))
        builder.addNavRoute("Weight", U0.d_2(1959450320, GuideStepContent(viewModel, navController, 13), true))
        builder.addNavRoute("GoalWeight", U0.d_2(1722832495, GuideStepContent(viewModel, navController, 14), true))
        builder.addNavRoute("PraiseFireworks", U0.d_2(1486214670, GuideStepContent(viewModel, navController, 15), true))
        builder.addNavRoute("BodyType", U0.d_2(1249596845, GuideQuestionContent(viewModel, navController, 0), true))
        builder.addNavRoute("GoalBodyType", U0.d_2(1012979020, GuideQuestionContent(viewModel, navController, 1), true))
        builder.addNavRoute("GoalCurve1", U0.d_2(776361195, GuideQuestionContent(viewModel, navController, 2), true))
        builder.addNavRoute("AboutYouTransition", U0.d_2(539743370, GuideQuestionContent(viewModel, navController, 3), true))
        builder.addNavRoute("Gender", U0.d_2(303125545, GuideQuestionContent(viewModel, navController, 4), true))
        builder.addNavRoute("Age", U0.d_2(-607499309, GuideQuestionContent(viewModel, navController, 6), true))
        builder.addNavRoute("WeightEfficiency", U0.d_2(-844117134, GuideQuestionContent(viewModel, navController, 7), true))
        builder.addNavRoute("WorkoutPlace", U0.d_2(-1080734959, GuideQuestionContent(viewModel, navController, 8), true))
        builder.addNavRoute("WorkoutType", U0.d_2(-1317352784, GuideQuestionContent(viewModel, navController, 9), true))
        builder.addNavRoute("WorkoutLevel", U0.d_2(-1553970609, GuideQuestionContent(viewModel, navController, 10), true))
        builder.addNavRoute("InjuredArea", U0.d_2(-1790588434, GuideQuestionContent(viewModel, navController, 11), true))
        builder.addNavRoute("GoalCurve2", U0.d_2(-2027206259, GuideQuestionContent(viewModel, navController, 12), true))
        builder.addNavRoute("FitnessAnalysisTransition", U0.d_2(2031143212, GuideQuestionContent(viewModel, navController, 13), true))
        builder.addNavRoute("DayLike", U0.d_2(1794525387, GuideQuestionContent(viewModel, navController, 14), true))
        builder.addNavRoute("ActiveLevel", U0.d_2(1557907562, GuideQuestionContent(viewModel, navController, 15), true))
        builder.addNavRoute("FitnessLevel", U0.d_2(647282708, GuideQuestionContent(viewModel, navController, 17), true))
        builder.addNavRoute("Comment", U0.d_2(410664883, GuideQuestionContent(viewModel, navController, 18), true))
        builder.addNavRoute("BendType", U0.d_2(174047058, GuideQuestionContent(viewModel, navController, 19), true))
        builder.addNavRoute("ClimbType", U0.d_2(-62570767, GuideQuestionContent(viewModel, navController, 20), true))
        builder.addNavRoute("StatementPictureFirst", U0.d_2(-299188592, GuideQuestionContent(viewModel, navController, 21), true))
        builder.addNavRoute("StatementPictureSecond", U0.d_2(-535806417, GuideQuestionContent(viewModel, navController, 22), true))
        builder.addNavRoute("StatementPictureThird", U0.d_2(-772424242, GuideQuestionContent(viewModel, navController, 23), true))
        builder.addNavRoute("JustfitUsers", U0.d_2(-1009042067, GuideQuestionContent(viewModel, navController, 24), true))
        builder.addNavRoute("SeeYourself", U0.d_2(-1245659892, GuideQuestionContent(viewModel, navController, 25), true))
        builder.addNavRoute("Rewards", U0.d_2(-1482277717, GuideQuestionContent(viewModel, navController, 26), true))
        builder.addNavRoute("AbdominalChanges", U0.d_2(1902064725, GuideQuestionContent(viewModel, navController, 28), true))
        builder.addNavRoute("TripleWeight", U0.d_2(1665446900, GuideQuestionContent(viewModel, navController, 29), true))
        builder.addNavRoute("TripleAttractive", U0.d_2(1428829075, GuideStepContent(viewModel, navController, 0), true))
        builder.addNavRoute("TripleHealth", U0.d_2(1192211250, GuideStepContent(viewModel, navController, 1), true))
        // The two plan-creation routes are added through addRouteContent instead of addNavRoute,
        // and still use GuideStepContent indices 2 and 3.
        builder.addRouteContent("CreatingPlan", U0.d_2(-1467053875, GuideStepContent(viewModel, navController, 2), true))
        builder.addRouteContent("CreatingPlanV2", U0.d_2(435416886, GuideStepContent(viewModel, navController, 3), true))
        // GetPlan's content is ScreenRenderer branch 0, which draws GetPlanScreen for the same
        // viewModel.
        val planContent = U0.d_2(-1222160241, ScreenRenderer(viewModel, 0), true)
        // Unlike the other routes, GetPlan is registered with no arguments or deep links and with
        // four LambdaDispatcher transitions. Ids 2 to 5 go to enter, exit, pop-enter and pop-exit
        // in that order.
        builder.addComposeDestination(
          route = "GetPlan",
          navArguments = emptyList(),
          deepLinks = emptyList(),
          enterTransition = LambdaDispatcher(2),
          exitTransition = LambdaDispatcher(3),
          popEnterTransition = LambdaDispatcher(4),
          popExitTransition = LambdaDispatcher(5),
          content = planContent,
        )
        Unit
      }
      else -> {
        // Any non-zero id treats the argument as a Boolean, and false does nothing before
        // returning Unit.
        if (arg as Boolean) {
          // The navigation arguments are read from OnboardingViewModel.arguments() when the result
          // arrives, not taken from this instance's fields.
          val arguments = OnboardingViewModel.arguments()
          handleGuideNavigation(viewModel, navController, arguments)
          // The compose-flow flag is cleared only after handleGuideNavigation returns, so anything
          // that call reads still sees the flag's earlier value.
          GuideFlowState.isComposeFlow.set(false)
        }
        Unit
      }
    }
  }
}
