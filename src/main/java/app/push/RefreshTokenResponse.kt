/*
 * Gson reply to a token refresh that says whether the device counts as new.
 */
package app.push

import com.google.gson.annotations.SerializedName


data class RefreshTokenResponse(
    @SerializedName("is_new")
    val isNewDevice: Boolean = false
)
