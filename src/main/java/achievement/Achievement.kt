/*
 * Defines the serializable sealed base that every badge kind shares: an id, media URLs, grid
 * slots, two counters, a timestamp, a key prefix and a done icon. Subclasses fill the key with a
 * fixed letter or a name. displayText picks its string by testing the concrete subclass.
 */
package achievement

import app.ui2.StringResources
import java.io.Serializable

sealed class Achievement(
    val achievementId: Int,
    val videoUrl: String,
    val backUrl: String,
    val gridX: Int,
    val gridY: Int,
    val count: Int,
    val threshold: Int,
    val timestamp: Long,
    val key: String,
    val doneIconUrl: String
) : Serializable {
    /** The badge's still picture, shown on the get page when its videos are not cached: the unlocked badge (gridX). */
    val imageRes: Int get() = gridX

    /**
     * Each video kind uses one string when achievementId is 1 and a string formatted with the id
     * otherwise, while VideoAchievementD always formats. Sticker kinds look their sticker's name
     * up as a string resource; ActivityAchievement returns its name unchanged.
     */
    val displayText: String
        get() {
            if (this is VideoAchievementC) {
                return if (achievementId == 1)
                    StringResources.getString(2131952371)
                else
                    StringResources.formatString(2131952373, achievementId)
            } else if (this is VideoAchievementA) {
                return if (achievementId == 1)
                    StringResources.getString(2131952356)
                else
                    StringResources.formatString(2131952358, achievementId)
            } else if (this is VideoAchievementB) {
                return if (achievementId == 1)
                    StringResources.getString(2131952367)
                else
                    StringResources.formatString(2131952369, achievementId)
            } else if (this is VideoAchievementD) {
                return StringResources.formatString(2131952375, achievementId)
            } else if (this is StickerFAchievement) {
                return StringResources.getString(sticker.name)
            } else if (this is StickerGAchievement) {
                return StringResources.getString(sticker.name)
            } else if (this is ActivityAchievement) {
                return sticker.name
            } else {
                // Reached only by a subclass that none of the branches above handles.
                throw NoWhenBranchMatchedException()
            }
        }
}
