/*
 * Holds the fields of an auto-login link, which Gson reads from the short JSON keys ue, uid and
 * ut.
 */
package app.deeplink

import com.google.gson.annotations.SerializedName

data class AutologinData(
    @SerializedName("ue") val email: String,
    @SerializedName("uid") val accountId: String,
    @SerializedName("ut") val token: String,
)
