/*
 * Gson fills a user record whose session, phone and email are nested objects; phone can be
 * reassigned after parsing, and email may be null.
 */
package user.account

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("create_time") val createTime: Long = 0L,
    @SerializedName("uid") val uid: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("is_new_user") val isNewUser: Boolean = false,
    @SerializedName("session") val session: UserSession = UserSession(),
    @SerializedName("social_accounts") val socialAccounts: List<Any> = emptyList(),
    @SerializedName("phone") var phone: UserPhone? = null,
    @SerializedName("email") val email: UserEmail? = null,
    @SerializedName("cuid") val cuid: String = "",
) {
    /**
     * Gives the email's address, or an empty string when email is null.
     */
    val emailAddressOrEmpty: String
        get() = email?.emailAddress ?: ""
}
