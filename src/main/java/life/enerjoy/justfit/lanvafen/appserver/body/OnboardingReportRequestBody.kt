/*
 * Gson request body sending subId under the JSON key "bp_sub_id".
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class OnboardingReportRequestBody(
    @SerializedName("bp_sub_id")
    val subId: String,
)
