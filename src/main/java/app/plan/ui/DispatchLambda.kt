package app.plan.ui

import app.guide.ui2.GuideUiUtils
import app.review2.TrustpilotPrompt
import app.workout.BodyPart

/**
 * One-argument callbacks that capture nothing, picked by [kind]: 3 a focus area's title (PlanSettingsCoroutine joins the
 * chosen areas with it); 14 the weekly dialog's day pick (app.app.compose.ComposeLambda 18): it captures no dialog or
 * view model to hand the day to, so it only takes it (the dialog's own content closes on a pick).
 */
class DispatchLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /** What the two-argument form captured (24: the rating prompt, TrustpilotPrompt.scheduler's task). */
    @JvmField var target: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> GuideUiUtils.getFocusAreaTitle(p1 as BodyPart)
        // The prompt's work once the remote config has loaded (its scheduler runs after awaitAndPrompt's wait): the
        // eligible-user attribute, which nothing else in the prompt sets.
        24 -> {
            target as TrustpilotPrompt
            TrustpilotPrompt.showPromptIfEligible()
        }
        else -> Unit
    }
}
