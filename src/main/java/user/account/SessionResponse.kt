package user.account

import json.JsonName

/**
 * The server's answer to a session request: the user id and its session token under data.
 */
data class SessionResponse(
    @JsonName("data") val data: Data = Data(),
    // The signed-in user of an e-mail login.
    @JsonName("user") val user: UserInfo? = null,
) {
    data class Data(
        @JsonName("uid") val uid: String = "",
        @JsonName("session") val session: Session = Session(),
    )

    data class Session(@JsonName("token") val token: String = "")
}
