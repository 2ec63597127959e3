package app.lambda.activity

import life.enerjoy.justfit.feature.workout.ui.WorkoutActionInfoActivity

/**
 * A remembered activity callback; [kind] picks the call site. Kind 24 is the action info page's back button
 * (app.compose.lambda.ComposeLambda kind 1): the page slides down and closes (the activity's dismissCallback).
 */
class ActivityCallback(@JvmField val activity: Any?, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            24 -> (activity as WorkoutActionInfoActivity).dismissCallback.run()
            else -> throw IllegalStateException("ActivityCallback kind $kind")
        }
    }
}
