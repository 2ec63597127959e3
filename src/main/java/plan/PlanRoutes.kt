package plan

import life.enerjoy.justfit.R

/**
 * The two plan pages a plan click opens (account.login.MultiActionFunction kind 18): the rough-style plan and the
 * standard plan. Both are the main screen's plan page (MainActivity's myPlanFragment, the graph's start), which reads
 * the plan style itself (CalendarScreen's FocusPart.Rough check); the route that opened it is recorded in
 * planning.PlanNavigator.
 */
object RoughPlanRoute : PlanRoute(R.id.myPlanFragment)

object StandardPlanRoute : PlanRoute(R.id.myPlanFragment)
