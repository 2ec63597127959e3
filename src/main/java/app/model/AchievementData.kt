package app.model

import ma.b

data class AchievementData(
    @b("achievement_type") val achievementType: String = "",
    @b("achievement_value") val achievementValue: String = "",
    @b("timestamp") val timestamp: Long = 0L,
    @b("version") val version: Int = 0,
    @b("deleted_at") val deletedAt: Long = 0L,
    @b("updated_at") val updatedAt: Long = 0L
) {
    /** The id its sync actions are recorded under: type, underscore, value (as AchievementSync records confirmed uploads). */
    val relatedId: String get() = achievementType + "_" + achievementValue

    /**
     * login_days keys by type alone, so its values share one key; other types append the value.
     */
    fun getAchievementKey(): String {
        return if (achievementType == "login_days") {
            achievementType
        } else {
            "${achievementType}_$achievementValue"
        }
    }
}
