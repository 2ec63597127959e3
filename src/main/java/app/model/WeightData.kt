package app.model

import ma.b

/**
 * All fields default to zero; a missing weight reads as 0.0.
 */
data class WeightData(
    @b("date") val date: Int = 0,
    @b("weight") val weight: Double = 0.0,
    @b("version") val version: Int = 0,
    @b("deleted_at") val deletedAt: Long = 0L,
    @b("updated_at") val updatedAt: Long = 0L
)
