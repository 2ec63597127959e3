package app.account

/**
 * A failed login's message for errorMessage (LoginSubmitLambda's name): the sign-in pages' FailureResult, which their
 * error handlers (SignInEventHandler 2, SignUpEventHandler 2) take.
 */
typealias FetchError = FailureResult
