package achievement

import activity.template.StickerData
import graphics.ColorValues
import graphics.defaultValue

class ActivityAchievement(val activityName: String, val sticker: StickerData) : Achievement(
    sticker.index,
    "",
    "",
    0,
    0,
    0,
    0,
    ColorValues.defaultValue,
    activityName,
    sticker.profileIconUrl
) {
    /**
     * Store key is unique per activity and sticker index; AchievementStore uses it instead of key
     * plus id.
     */
    fun buildKey(): String = "activityTemplate_" + activityName + "_" + sticker.index
}
