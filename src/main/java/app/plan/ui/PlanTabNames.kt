package app.plan.ui

import androidx.compose.runtime.MutableState

/** The plan tab's plan callback (LambdaDispatcher kind 16, FragmentCallbacks(fragment, 3)): CallbackDispatcher kind 3 shows the tapped plan. */
typealias FragmentCallbacks = profile.ui.CallbackDispatcher

/** The plan tab's apply callback (LambdaDispatcher kind 16, PlanViewActions(view, 0)): PlanAction kind 0 applies the tapped plan. */
typealias PlanViewActions = PlanAction

/** The plan tab's dialog close (LambdaDispatcher kind 16, PlanStateActions(fragment, dialogVisible, 1)): the dialog state turns false. */
class PlanStateActions(@JvmField val fragment: PlanFragment, @JvmField val dialogVisible: MutableState<Any?>, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        dialogVisible.value = false
    }
}
