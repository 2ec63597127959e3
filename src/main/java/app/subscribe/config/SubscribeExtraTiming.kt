package app.subscribe.config

import serialization.JsonName

/**
 * Each flag is a string defaulting to "OFF", not a boolean.
 */
data class SubscribeExtraTiming(
    @field:JsonName("extendguide_introduction") val extendGuideIntroduction: String = "OFF",
    @field:JsonName("app_open") val appOpen: String = "OFF",
    @field:JsonName("profile") val profile: String = "OFF"
)
