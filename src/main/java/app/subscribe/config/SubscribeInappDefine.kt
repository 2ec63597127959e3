/*
 * Groups five in-app offer configs, each read from its own JSON key. Each default keeps
 * InappProductConfig's default aliases and changes only the style, so offers whose keys are absent
 * differ by style alone.
 */
package app.subscribe.config

import com.google.gson.annotations.SerializedName


data class SubscribeInappDefine(
    @field:SerializedName("DailyDiscount_57OFF") val dailyDiscount57Off: InappProductConfig = InappProductConfig(
        style = "DailyDiscount"
    ),
    @field:SerializedName("LuckDrew_57OFF") val luckDrew57Off: InappProductConfig = InappProductConfig(
        style = "LuckDrew"
    ),
    @field:SerializedName("NewComer_57OFF") val newComer57Off: InappProductConfig = InappProductConfig(
        style = "NewComer"
    ),
    @field:SerializedName("SpecialDiscount_57OFF") val specialDiscount57Off: InappProductConfig = InappProductConfig(
        style = "SpecialDiscount"
    ),
    @field:SerializedName("Old_57OFF") val old57Off: InappProductConfig = InappProductConfig(style = "Old"),
)
