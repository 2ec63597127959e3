/*
 * Response to a plan push: an untyped error list, per-path version numbers, and PlanData entries
 * read from "plan_list". Each list is empty when its key is absent.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.PlanData
import com.google.gson.annotations.SerializedName

data class PlanPushResponseBody(
    @SerializedName("err_plan")
    val errorList: List<Any> = emptyList(),

    @SerializedName("version")
    val versionList: List<Version> = emptyList(),

    @SerializedName("plan_list")
    val conflictList: List<PlanData> = emptyList(),
) {
    /**
     * Pairs a path with a version number, defaulting to "" and 0.
     */
    data class Version(
        @SerializedName("path")
        val path: String = "",

        @SerializedName("version")
        val version: Int = 0,
    )
}
