/*
 * Request body pushing plans, each keyed by path and carrying finish day, reminder and picture
 * data, and a version.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class PlanPushRequestBody(
    @SerializedName("plan_list")
    val planList: List<Plan>,
) {
    data class Plan(
        @SerializedName("path")
        val path: String,

        @SerializedName("finish_day")
        val finishDay: Int,

        @SerializedName("reminder_info")
        val reminderInfo: Map<String, String>,

        @SerializedName("picture_info")
        val pictureInfo: List<String>,

        @SerializedName("version")
        val version: Int,

        @SerializedName("deleted_at")
        val deletedAt: Long?,
    )
}
