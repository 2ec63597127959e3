package plan

import app.plan.ui.PlanScreenFragment

/** PlanScreenFragment's two buttons (app.compose.ComposeLambda kind 13): 0 left, 1 right; both close it, as its own content does. */
class PlanScreenAction(@JvmField val fragment: PlanScreenFragment, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0, 1 -> fragment.dismiss()
            else -> throw IllegalStateException("PlanScreenAction kind $kind is not written")
        }
    }
}
