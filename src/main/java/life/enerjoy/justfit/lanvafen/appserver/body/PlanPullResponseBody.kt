package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.PlanData
import ma.b_2

/**
 * Defaults are 0 and an empty list, so a default instance holds no plans.
 */
data class PlanPullResponseBody(
    @b_2("last_count")
    val lastCount: Int = 0,

    @b_2("plan_list")
    val planList: List<PlanData> = emptyList(),
)
