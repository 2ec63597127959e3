/*
 * Pulled statistics page: lastCount and a StatisticalData list, which default to 0 and empty when
 * their keys are absent.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.StatisticalData
import com.google.gson.annotations.SerializedName

data class StatisticalPullResponseBody(
    @SerializedName("last_count")
    val lastCount: Int = 0,

    @SerializedName("statistical_list")
    val statisticalList: List<StatisticalData> = emptyList(),
)
