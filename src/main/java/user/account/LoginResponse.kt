package user.account

import json.JsonName

/**
 * An account request's error answer: {"error":{"code","message"}}. LoginViewModel.parseResponse
 * hands one with an empty error when the text is not this JSON.
 */
data class LoginResponse(
    @JsonName("error") val error: ErrorInfo = ErrorInfo(),
)

data class ErrorInfo(
    @JsonName("code") val code: String = "",
    @JsonName("message") val message: String = "",
)
