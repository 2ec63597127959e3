/*
 * Gson fills an email address, its verified flag and its verification time; defaults are empty
 * strings and false.
 */
package user.account

import com.google.gson.annotations.SerializedName

data class UserEmail(
    @SerializedName("email_address") val emailAddress: String = "",
    @SerializedName("verified") val verified: Boolean = false,
    @SerializedName("verified_time") val verifiedTime: String = ""
)
