package life.enerjoy.justfit.lanvafen.appserver.body

import ma.b_2

data class PlanPushRequestBody(
    @b_2("plan_list")
    val planList: List<Plan>,
) {
    /**
     * deletedAt is the only nullable field; every other field must be given.
     */
    data class Plan(
        @b_2("path")
        val path: String,

        @b_2("finish_day")
        val finishDay: Int,

        @b_2("reminder_info")
        val reminderInfo: Map<String, String>,

        @b_2("picture_info")
        val pictureInfo: List<String>,

        @b_2("version")
        val version: Int,

        @b_2("deleted_at")
        val deletedAt: Long?,
    )
}
