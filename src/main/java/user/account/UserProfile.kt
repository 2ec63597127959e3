package user.account

/**
 * The signed-in user of a code login (LoginSubmitLambda's second kind), taken from the answer's
 * UserInfo; SuccessUserInfo carries it to codeResult.
 */
data class UserProfile(
    val uid: String,
    val isNewUser: Boolean,
    val session: UserSession,
    val cuid: String,
)
