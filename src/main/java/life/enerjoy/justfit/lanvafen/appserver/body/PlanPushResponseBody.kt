package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.PlanData
import ma.b_2

/**
 * conflictList is tagged "plan_list"; all three lists default to empty.
 */
data class PlanPushResponseBody(
    @b_2("err_plan")
    val errorList: List<Any> = emptyList(),

    @b_2("version")
    val versionList: List<Version> = emptyList(),

    @b_2("plan_list")
    val conflictList: List<PlanData> = emptyList(),
) {
    data class Version(
        @b_2("path")
        val path: String = "",

        @b_2("version")
        val version: Int = 0,
    )
}
