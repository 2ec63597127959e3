package login

/**
 * What the server says of a session token: VALID (the token is good), INVALID (401: the token is
 * refused), UNKNOWN (any other answer, or no answer). AccountManager.validateSession hands it on.
 */
enum class HandlerHolder {
    VALID,
    INVALID,
    UNKNOWN,
    ;

    companion object {
        /** The status an HTTP result gives: a success VALID, a 401 INVALID, anything else UNKNOWN. */
        @JvmStatic
        fun of(result: Any?): HandlerHolder = when {
            result is network.SuccessResult -> VALID
            result is network.ServerErrorResult && result.code == 401 -> INVALID
            else -> UNKNOWN
        }
    }
}
