package app.common

import java.time.Instant
import java.time.ZoneId

/** The user-data sync's clock: the time now and the local calendar day of a time. */
object TimeUtils {
    fun now(): Long = Clock.currentTimeMillis()

    /** The local day (days since 1970-01-01 in this zone) that [millis] falls on. */
    fun toDayNumber(millis: Long): Long =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()
}
