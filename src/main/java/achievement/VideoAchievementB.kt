/*
 * Video series keyed "b", earned from the completed count by non-VIP users only.
 */
package achievement

class VideoAchievementB(
    achievementId: Int,
    videoUrl: String,
    backUrl: String,
    gridX: Int,
    gridY: Int,
    count: Int,
    threshold: Int,
    timestamp: Long
) : Achievement(achievementId, videoUrl, backUrl, gridX, gridY, count, threshold, timestamp, "b", "")
