/*
 * Gson body that registers a batch of push schedules under the list key.
 */
package app.push

import com.google.gson.annotations.SerializedName


data class RegisterPushRequest(
    @SerializedName("list")
    val list: List<RemotePushData>,
)
