/*
 * Gson body that removes one push reminder by device token and habit id.
 */
package app.push

import com.google.gson.annotations.SerializedName


data class DeletePushRequest(
    @SerializedName("user_token")
    val deviceToken: String = "",
    @SerializedName("habit_id")
    val id: String = "",

    @SerializedName("os")
    val os: String = "android"
)
