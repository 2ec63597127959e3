/*
 * Runnable for MainFragment whose type picks the job. Kind 0, posted 500 ms late by
 * MainFragmentCallback kind 5, asks RateAlertPolicy for the app-open alert only if the fragment is
 * then still on MyPlan with no plan showcase. Other kinds, when fragment.w() is true and MyPlan is
 * current, hand PlanFragmentTask kind 4 to the plan fragment's viewModel.
 */
package app.main.ui

import app.main.tab.TabType
import androidx.fragment.app.D
import androidx.fragment.app.w
import androidx.lifecycle.d
import app.plan.task.PlanFragmentTask
import app.plan.ui.PlanFragment
import ratealert.decision.RateAlertPolicy
import ratealert.decision.AlertTiming
import life.enerjoy.justfit.main.MainFragment

class MainFragmentDelayedTask(private val fragment: MainFragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // 至少处于 RESUMED 状态
                if (fragment.a >= 7 &&
                    fragment.sharedViewModel.mainTabModel.d()?.tabItem == TabType.MyPlan) {
                    // 确保不是首次引导(PlanShowCase)状态
                    if (fragment.planShowcase?.isShowing() != true) {
                        RateAlertPolicy.decideAndShow(AlertTiming.AppOpenMain, true, null) {
                        }
                    }
                }
            }
            else -> {
                if (fragment.w()) {
                    if (fragment.sharedViewModel.mainTabModel.d()?.tabItem == TabType.MyPlan) {
                        val o = fragment.o().D(TabType.MyPlan.fragmentTag)
                        (o as? PlanFragment)?.let { it.viewModel.post(PlanFragmentTask(it, 4)) }
                    }
                }
            }
        }
    }
}
