package user.account

import com.google.gson.annotations.SerializedName

/** Body of a request about an e-mail address, with the kind of mail asked for. */
data class RequestData(
    @SerializedName("email") val email: String,
    @SerializedName("type") val type: Int,
)
