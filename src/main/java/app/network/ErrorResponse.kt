package app.network

import json.JsonName

/**
 * All fields default, so missing JSON keys leave null or empty values.
 */
data class ErrorResponseBody(
    @field:JsonName("error")
    val error: Error? = null
) {
    data class Error(
        @field:JsonName("error_type")
        val errorType: String = "",
        @field:JsonName("message")
        val message: String = ""
    )
}
