/*
 * Video series keyed "d", earned from the total count; id 2 stores as "d2".
 */
package achievement

class VideoAchievementD(
    achievementId: Int,
    videoUrl: String,
    backUrl: String,
    gridX: Int,
    gridY: Int,
    count: Int,
    threshold: Int,
    timestamp: Long
) : Achievement(achievementId, videoUrl, backUrl, gridX, gridY, count, threshold, timestamp, "d", "")
