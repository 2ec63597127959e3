/*
 * Video series keyed "c", earned from the streak count; id 7 stores as "c7".
 */
package achievement

class VideoAchievementC(
    achievementId: Int,
    videoUrl: String,
    backUrl: String,
    gridX: Int,
    gridY: Int,
    count: Int,
    threshold: Int,
    timestamp: Long
) : Achievement(achievementId, videoUrl, backUrl, gridX, gridY, count, threshold, timestamp, "c", "")
