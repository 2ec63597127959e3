package auth

/*
 * The e-mail sign-in and sign-up pages' request states (app.compose.LambdaDispatcher2 kinds 0/1): a
 * submit click is dropped while a request or a sign-in/sign-up is in flight, and without a network
 * the page shows that instead.
 */

/** A request is in flight. */
object Requesting

/** No request could start: no network. */
object NoNetwork

/** The e-mail sign-in runs. */
object SigningIn

/** The sign-in could not start: no network. */
object SignInNoNetwork

/** The e-mail sign-up runs. */
object SigningUp
