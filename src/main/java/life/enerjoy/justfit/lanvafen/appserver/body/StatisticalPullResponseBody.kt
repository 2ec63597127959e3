package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.StatisticalData
import ma.b_2

/**
 * Same shape as PlanPullResponseBody: lastCount 0 and an empty list by default.
 */
data class StatisticalPullResponseBody(
    @b_2("last_count")
    val lastCount: Int = 0,

    @b_2("statistical_list")
    val statisticalList: List<StatisticalData> = emptyList(),
)
