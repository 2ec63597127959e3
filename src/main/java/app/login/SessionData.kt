package app.login

/**
 * The profile that a social sign-in reads from its provider (Google's account, Facebook's "/me"):
 * ids, name, e-mail and picture address, each empty when the provider gave none.
 */
data class SessionData(
    val id: String,
    val name: String,
    val email: String,
    val pictureUrl: String,
)
