package app.model

import ma.b

data class AccountInfoData(
    @b("enter_name") val enterName: String = "",
    @b("target_weight") val targetWeight: Double = 0.0,
    @b("bmi") val bmi: Double = 0.0,
    @b("age") val age: Int = 0,
    @b("pain_areas") val painAreas: String = "",
    @b("body_type") val bodyType: String = "",
    @b("email") val email: String = "",
    @b("account_id") val accountId: String = ""
) {
    /**
     * An empty painAreas yields a one-element list holding an empty string; parts are not trimmed.
     */
    fun splitPainAreas(): List<String> {
        return painAreas.split(",")
    }
}
