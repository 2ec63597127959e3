package user.account

import json.JsonName

/** Body of a request about an e-mail address, with the kind of mail asked for. */
data class RequestData(
    @JsonName("email") val email: String,
    @JsonName("type") val type: Int,
)
