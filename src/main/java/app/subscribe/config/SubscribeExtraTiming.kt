/*
 * Gson-mapped switches for three extra subscribe entry points. Each one is a string that defaults
 * to "OFF".
 */
package app.subscribe.config

import com.google.gson.annotations.SerializedName


data class SubscribeExtraTiming(
    @field:SerializedName("extendguide_introduction") val extendGuideIntroduction: String = "OFF",
    @field:SerializedName("app_open") val appOpen: String = "OFF",
    @field:SerializedName("profile") val profile: String = "OFF"
)
