/*
 * Video series keyed "a", so id 3 is stored as "a3"; showNextAchievement shows it.
 */
package achievement

class VideoAchievementA(
    achievementId: Int,
    videoUrl: String,
    backUrl: String,
    gridX: Int,
    gridY: Int,
    count: Int,
    threshold: Int,
    timestamp: Long
) : Achievement(achievementId, videoUrl, backUrl, gridX, gridY, count, threshold, timestamp, "a", "")
