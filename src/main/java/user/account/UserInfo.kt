package user.account

import json.JsonName

/**
 * Only phone is mutable; phone and email may be null, session never is.
 */
data class UserInfo(
    @JsonName("create_time") val createTime: Long = 0L,
    @JsonName("uid") val uid: String = "",
    @JsonName("name") val name: String = "",
    @JsonName("is_new_user") val isNewUser: Boolean = false,
    @JsonName("session") val session: UserSession = UserSession(),
    @JsonName("social_accounts") val socialAccounts: List<Any> = emptyList(),
    @JsonName("phone") var phone: UserPhone? = null,
    @JsonName("email") val email: UserEmail? = null,
    @JsonName("cuid") val cuid: String = "",
) {
    /**
     * Empty when email is null, so this never returns null.
     */
    val emailAddressOrEmpty: String
        get() = email?.emailAddress ?: ""
}
