package user.account

import com.google.gson.annotations.SerializedName

/**
 * An account request's error answer: {"error":{"code","message"}}. LoginViewModel.parseResponse
 * hands one with an empty error when the text is not this JSON.
 */
data class LoginResponse(
    @SerializedName("error") val error: ErrorInfo = ErrorInfo(),
)

data class ErrorInfo(
    @SerializedName("code") val code: String = "",
    @SerializedName("message") val message: String = "",
)
