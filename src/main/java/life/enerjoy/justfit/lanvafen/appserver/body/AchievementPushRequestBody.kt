package life.enerjoy.justfit.lanvafen.appserver.body

import serialization.JsonName

data class AchievementPushRequestBody(
    @JsonName("achievement_list")
    val achievementList: List<Achievement> = emptyList()
) {
    /**
     * deletedAt is the only nullable field; the others default to empty strings or zero.
     */
    data class Achievement(
        @JsonName("achievement_type")
        val achievementType: String = "",

        @JsonName("achievement_value")
        val achievementValue: String = "",

        @JsonName("timestamp")
        val timestamp: Long = 0L,

        @JsonName("version")
        val version: Int = 0,

        @JsonName("deleted_at")
        val deletedAt: Long? = null,
    )
}
