package state

// The e-mail sign-in's three requests as the sign-in screens read them (LoginViewModel's sendCodeState, verifyState,
// resetState): running, or failed with the message to show. Any other value (null, a result) is neither.

/** A verification code is being sent. */
object SendCodeLoading

/** Sending the code failed. */
class SendCodeFailed(val message: String)

/** The entered code is being checked. */
object VerifyLoading

/** The entered code was refused. */
class VerifyFailed(val message: String)

/** The password-reset mail is being requested. */
object ResetLoading

/** Requesting the reset mail failed. */
class ResetFailed(val message: String)
