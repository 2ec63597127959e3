package planning

import plan.PlanRoute

/**
 * The plan page's navigation record: the route that a plan click opened last is recorded before it
 * navigates (account.login.MultiActionFunction kind 18).
 */
object PlanNavigator {
    @JvmStatic
    var lastRoute: PlanRoute? = null
        private set

    @JvmStatic
    fun record(route: PlanRoute) {
        lastRoute = route
    }
}
