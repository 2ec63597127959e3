/*
 * Pulled plan page: lastCount and a PlanData list, which default to 0 and empty when their keys
 * are missing.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.PlanData
import com.google.gson.annotations.SerializedName

data class PlanPullResponseBody(
    @SerializedName("last_count")
    val lastCount: Int = 0,

    @SerializedName("plan_list")
    val planList: List<PlanData> = emptyList(),
)
