/*
 * Holds five string switches that Gson fills from the JSON names in @SerializedName. Any name
 * absent from the JSON keeps "OFF".
 */
package subscribe2

import com.google.gson.annotations.SerializedName

data class ManageSubscribeConfig(
    @SerializedName(value = "NoAsset") val noAsset: String = "OFF",
    @SerializedName(value = "Paid_Other_Users") val paidOtherUsers: String = "OFF",
    @SerializedName(value = "Paid_WebOnly_Users") val paidWebOnlyUsers: String = "OFF",
    @SerializedName(value = "Paid_GPOnly_Users") val paidGPOnlyUsers: String = "OFF",
    @SerializedName(value = "Paid_ASOnly_Users") val paidASOnlyUsers: String = "OFF"
)
