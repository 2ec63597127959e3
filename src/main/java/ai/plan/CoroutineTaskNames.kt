package ai.plan

import app.lambdas2.MyPlanStartFuturePlanFragment
import app.lambdas2.PlanTabFragment
import life.enerjoy.justfit.app.JustFitApplication
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity

// Names that CoroutineTask's kinds call, joined to what the classes hold.

/** Kind 5: the done page hands over to the post-workout feedback step when it starts = WorkoutActivity.startMusicIfEligible. */
internal suspend fun WorkoutActivity.launchIfEligible(didFeedback: Boolean, feedbackProgress: Double, didSimpleFeedback: Boolean): Boolean =
    startMusicIfEligible(didFeedback, feedbackProgress, didSimpleFeedback)

/** Kind 13: the application's container of app-wide services; its rights repository is the rights request of the companion. */
internal fun JustFitApplication.appContainer(): JustFitApplication = this

internal val JustFitApplication.rightsRepository: JustFitApplication.Companion
    get() = JustFitApplication

/** Kind 17: while the plan tab's view is started its view is logged, as the profile tab's onVisible does. */
internal fun PlanTabFragment.onVisible() = trackPlanView()

/** Kind 19: a plan event re-reads the visited days: the lowest is offered, with none the panel is removed (as at start). */
internal fun MyPlanStartFuturePlanFragment.onPlanEvent(event: Any?) {
    val target = app.myplan.MyPlanManager.visitedPlanState.value.dataList.entries.minByOrNull { it.key }
    if (target != null) bindPlanItem(target.key, target.value.workout) else setPanelVisible(false)
}

/** The last kind: the page's content is read in (the continuation slot of the launched form is unused). */
internal suspend fun app.form2.ComposeUtils.resolve(page: page.ReaderPage, completion: kotlin.coroutines.Continuation<*>?) =
    page.resolve()
