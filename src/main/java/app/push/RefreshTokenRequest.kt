/*
 * Gson body reporting a device token and its current timezone, with os defaulting to android.
 */
package app.push

import com.google.gson.annotations.SerializedName


data class RefreshTokenRequest(
    @SerializedName("user_token")
    val deviceToken: String,

    @SerializedName("os")
    val os: String = "android",

    @SerializedName("current_timezone")
    val currentTimezone: Int
)
