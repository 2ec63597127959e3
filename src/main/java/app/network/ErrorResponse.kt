/*
 * Gson shape of a JSON error reply: an "error" object with "error_type" and "message"; the
 * interceptor reads only the type.
 */
package app.network

import com.google.gson.annotations.SerializedName


data class ErrorResponseBody(
    @field:SerializedName("error")
    val error: Error? = null
) {
    data class Error(
        @field:SerializedName("error_type")
        val errorType: String = "",
        @field:SerializedName("message")
        val message: String = ""
    )
}
