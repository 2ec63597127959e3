package app.push

import app.json.JsonName

/**
 * The false default lets it be built with no arguments.
 */
data class RefreshTokenResponse(
    @JsonName("is_new")
    val isNewDevice: Boolean = false
)
