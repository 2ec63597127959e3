package app.model

import ma.b

/**
 * Every field has a default, so absent input yields a blank path and empty collections.
 */
data class PlanData(
    @b("path") val path: String = "",
    @b("finish_day") val finishDay: Int = 0,
    @b("reminder_info") val reminderInfo: Map<String, String> = emptyMap(),
    @b("picture_info") val pictureInfo: List<String> = emptyList(),
    @b("version") val version: Int = 0,
    @b("deleted_at") val deletedAt: Long = 0L,
    @b("updated_at") val updatedAt: Long = 0L
)
