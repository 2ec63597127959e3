package email

/** How the user chose to sign in (LoginContent's pending choice while the consent dialog asks): e-mail, or one of the two social providers. */
enum class LoginMethod {
    Email,
    PrimarySocial,
    SecondarySocial,
}
