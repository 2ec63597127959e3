package app.common

import androidx.fragment.app.Fragment
import app.plan.ui.PlanFragment
import defaultplan.DefaultPlanFragment

/** The plan page as MainFragment's plan tab picks it: the plan for a VIP, the default plan otherwise. */
fun newPlanFragment(isVip: Boolean): Fragment = if (isVip) PlanFragment() else DefaultPlanFragment()
