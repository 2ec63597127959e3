package user.account

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a session request: the user id and its session token under data.
 */
data class SessionResponse(
    @SerializedName("data") val data: Data = Data(),
    // The signed-in user of an e-mail login.
    @SerializedName("user") val user: UserInfo? = null,
) {
    data class Data(
        @SerializedName("uid") val uid: String = "",
        @SerializedName("session") val session: Session = Session(),
    )

    data class Session(@SerializedName("token") val token: String = "")
}
