/*
 * Response envelope that Gson fills: a meta block whose code and message have defaults, plus a
 * nullable data payload of type T.
 */
package app.network3

import com.google.gson.annotations.SerializedName


class ApiResponse<T> {
    @SerializedName("meta")
    var meta: Meta = Meta()
        private set

    @SerializedName("data")
    var data: T? = null
        private set

    data class Meta(
        @SerializedName("code")
        val code: Int = 0,

        @SerializedName("message")
        val message: String = ""
    )
}
