package life.enerjoy.justfit.module.login

/**
 * What the sign-in screen tells its page (SignInFragment's onEvent): clear the shown error, start the
 * loading state, a Google / Facebook / e-mail sign-in attempt, or register-and-login.
 */
sealed class SignInEvent {
    object ClearError : SignInEvent()
    object BeginLoading : SignInEvent()
    object LoginWithGoogle : SignInEvent()
    object LoginWithFacebook : SignInEvent()
    object LoginWithEmail : SignInEvent()
    object RegisterAndLogin : SignInEvent()
}
