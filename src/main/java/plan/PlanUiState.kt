package plan

import model.Plan

/** One plan page's state (account.login.CoroutineTaskRunner kind 4): the plan of [planId] once fetched, loading meanwhile, failed when the fetch did. */
data class PlanUiState(val planId: String, val plan: Plan? = null, val isLoading: Boolean = false, val isFailed: Boolean = false) {
    /**
     * The compiled call with default arguments that kind 4 makes: a bit set in [mask] takes that parameter's
     * default, so 10 is the loading state, 12 the fetched plan and 6 the failure.
     */
    constructor(planId: String, plan: Plan?, mask: Int) : this(planId, plan, mask and 4 == 0, mask and 8 == 0)
}
