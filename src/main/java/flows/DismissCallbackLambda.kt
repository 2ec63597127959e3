package flows

import androidx.compose.runtime.State

/** The goal page's confirm (kind 6): the page is done (the chosen goal was already reported through onSelect). */
class DismissCallbackLambda(val onDone: Function0<Unit>, val selectedGoal: State<Any?>, val kind: Int) : Function0<Unit> {
    override fun invoke() = onDone()
}
