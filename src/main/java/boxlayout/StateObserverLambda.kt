package boxlayout

import app.activitytemplate.ActivityTemplateState

/**
 * ActivityTemplateState's observers: kind 10 the template, 11 the user's data, 12 the sync events. Each change
 * recomputes whether the user has joined the current activity and how far they are.
 */
class StateObserverLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        ActivityTemplateState.refresh()
        return Unit
    }
}
