/*
 * Badge earned by reaching a sticker's index in an activity template's completed count.
 */
package achievement

import activity.template.StickerData
import androidx.compose.ui.graphics.Color
import graphics.defaultValue

class ActivityAchievement(val activityName: String, val sticker: StickerData) : Achievement(
    sticker.index,
    "",
    "",
    0,
    0,
    0,
    0,
    Color.defaultValue,
    activityName,
    sticker.profileIconUrl
) {
    /**
     * Activity "run" with index 2 gives activityTemplate_run_2.
     */
    fun buildKey(): String = "activityTemplate_" + activityName + "_" + sticker.index
}
