/*
 * Holds a user's account profile as Gson reads it from snake_case JSON keys; every field has a
 * default, so absent keys leave empty strings or zeros.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class AccountInfoData(
    @SerializedName("enter_name") val enterName: String = "",
    @SerializedName("target_weight") val targetWeight: Double = 0.0,
    @SerializedName("bmi") val bmi: Double = 0.0,
    @SerializedName("age") val age: Int = 0,
    @SerializedName("pain_areas") val painAreas: String = "",
    @SerializedName("body_type") val bodyType: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("account_id") val accountId: String = ""
) {
    fun splitPainAreas(): List<String> {
        // Splits on bare commas without trimming, so "a, b" yields "a" and " b", and an empty
        // painAreas yields one empty string rather than an empty list.
        return painAreas.split(",")
    }
}
