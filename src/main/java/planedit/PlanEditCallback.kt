package planedit

import app.plan.ui.PlanEditDialog

/**
 * The plan edit sheet's two buttons in compiled form (ComposeLambda3 kind 7: 0 start/delete, 1 edit): both close
 * the sheet, as PlanEditDialog's own drawContent callbacks do.
 */
class PlanEditCallback(private val fragment: PlanEditDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.dismissSafely()
    }
}
