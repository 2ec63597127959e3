package app.plan.task

import app.dispatch3.ThunkDispatcher
import app.plan.ui.PlanFragment

/**
 * The plan fragment's posted check as a Runnable (MainFragmentDelayedTask posts kind 4 when the
 * MyPlan tab is reselected): it runs ThunkDispatcher's job of the same kind on the fragment
 * (4: the pause dialog when every plan is paused).
 */
class PlanFragmentTask(private val fragment: PlanFragment, private val kind: Int) : Runnable {
    override fun run() {
        ThunkDispatcher(fragment, kind).invoke()
    }
}
