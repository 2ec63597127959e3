package user.account

import json.JsonName

/**
 * With no values given, this is an unverified, empty address.
 */
data class UserEmail(
    @JsonName("email_address") val emailAddress: String = "",
    @JsonName("verified") val verified: Boolean = false,
    @JsonName("verified_time") val verifiedTime: String = ""
)
