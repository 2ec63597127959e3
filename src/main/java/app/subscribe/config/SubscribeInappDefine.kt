package app.subscribe.config

import serialization.JsonName

/**
 * Each default overrides only style, so every entry shares InappProductConfig's default product
 * aliases.
 */
data class SubscribeInappDefine(
    @field:JsonName("DailyDiscount_57OFF") val dailyDiscount57Off: InappProductConfig = InappProductConfig(
        style = "DailyDiscount"
    ),
    @field:JsonName("LuckDrew_57OFF") val luckDrew57Off: InappProductConfig = InappProductConfig(
        style = "LuckDrew"
    ),
    @field:JsonName("NewComer_57OFF") val newComer57Off: InappProductConfig = InappProductConfig(
        style = "NewComer"
    ),
    @field:JsonName("SpecialDiscount_57OFF") val specialDiscount57Off: InappProductConfig = InappProductConfig(
        style = "SpecialDiscount"
    ),
    @field:JsonName("Old_57OFF") val old57Off: InappProductConfig = InappProductConfig(style = "Old"),
)
