package user.account

import json.JsonName

/**
 * phoneNumber is var, so holders can change it in place.
 */
data class UserPhone(
    @JsonName("phone_number") var phoneNumber: String = "",
)
