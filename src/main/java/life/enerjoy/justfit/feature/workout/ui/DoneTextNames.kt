package life.enerjoy.justfit.feature.workout.ui

import android.widget.TextView
import life.enerjoy.justfit.view.i18n.ParrotTextView

/**
 * The done page's completion text (WorkoutDoneFragment.bindCompletionText): a ParrotTextView looks the text up by [key];
 * a plain TextView shows [localText] through [composeFunction].
 */
fun TextView.setParrotText(localText: String, key: String?, composeFunction: (String) -> String) {
    if (this is ParrotTextView) setParrotText(localText, key, composeFunction) else text = composeFunction(localText)
}

/**
 * Whether the user has a plan (My Plan) whose day the workout share card names (WorkoutDoneFragment.showShareDialog): its
 * day count is above 0. An extension here, beside its one reader, so that features.FeatureFlags stays free of the plan.
 */
val features.FeatureFlags.myPlanEnabled: Boolean get() = app.myplan.MyPlanManager.getPlanCount() > 0

/** The rating prompt's inputs that the done page hands its eligibility tracker (the install store, the rule, the reporter). */
class PromptDependencies(
    val client: app.ui.lambda.InstallStore,
    val settings: app.review2.PromptSettings,
    val eligibilityReporter: app.review2.PromptReporter,
)

/** The done page's prompt inputs from the application's service container (the same ones WorkoutActivity's gate reads). */
val life.enerjoy.justfit.app.JustFitApplication.promptDependencies: PromptDependencies?
    get() = serviceLocator.let { PromptDependencies(it.eligibilityRepository, it.promptSettings, it.promptReporter) }

/** The service container's reporter of a user eligible for the rating prompt (WorkoutActivity's gate, the done page). */
val app.dispatch.Dispatcher.promptReporter: app.review2.PromptReporter get() = app.review2.PromptReporter()
