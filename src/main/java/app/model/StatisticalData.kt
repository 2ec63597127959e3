package app.model

import ma.b

/**
 * Every field defaults to zero, so missing values read as zero.
 */
data class StatisticalData(
    @b("date") val date: Int = 0,
    @b("duration") val duration: Int = 0,
    @b("calories") val calories: Double = 0.0,
    @b("version") val version: Int = 0,
    @b("deleted_at") val deletedAt: Long = 0L,
    @b("updated_at") val updatedAt: Long = 0L
)
