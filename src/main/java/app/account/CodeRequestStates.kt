package app.account

// The states of a reset-password mail request (LoginViewModel.resendResult).

/** The request is on its way; another submit waits for it. */
object ResendInProgress : AuthState()

/** No network: the request was not sent. */
object NetworkUnavailable : AuthState()

/** The server sent the mail. */
object CodeSent : AuthState()

/** The server knows no account with this e-mail. */
class EmailNotFoundError : AuthState()

/** The server refused the e-mail address. */
class EmailInvalidError : AuthState()

/** Too many requests. */
class RateLimitError : AuthState()

/** Any other failure. */
class SendCodeError : AuthState()
