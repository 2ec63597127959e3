package account.login

/**
 * The way a sign-in was made: a third-party provider, the e-mail form or a link from the web.
 */
enum class LoginProvider {
    Google,
    Facebook,
    EmailSignIn,
    Web,
}
