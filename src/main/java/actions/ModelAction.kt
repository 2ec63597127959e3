package actions

import app.plan.ui.PlanViewModel

/**
 * A plan view model's finish block (ProfileLoadAction 1 hands ModelAction(viewModel, 3) to runAction after the reset):
 * kind 3 hands back Reset once the week is loaded again, as the plan tab's change of path does (SuspendActionLambda 4).
 */
class ModelAction(@JvmField val viewModel: PlanViewModel, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> PlanViewModel.Action.Reset
        else -> throw IllegalStateException("ModelAction kind $kind is not written")
    }
}
