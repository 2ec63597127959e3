/*
 * Holds one phone number, which can be replaced after Gson fills it.
 */
package user.account

import com.google.gson.annotations.SerializedName

data class UserPhone(
    @SerializedName("phone_number") var phoneNumber: String = "",
)
