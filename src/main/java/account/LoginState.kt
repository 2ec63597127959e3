package account

/**
 * The account's sign-in status that AccountManager.loginStatus holds: NotLogin until a sign-in
 * starts, Logging while it runs, TokenValid once the server has handed a token that is being
 * verified, Login when the account is stored.
 */
enum class LoginState {
    NotLogin,
    Logging,
    TokenValid,
    Login,
}
