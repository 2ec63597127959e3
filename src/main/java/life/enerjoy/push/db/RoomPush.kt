/*
 * Immutable record for one push entry with its daily time window, interval, date range, repeat
 * settings, type and status flags.
 */
package life.enerjoy.push.db

data class RoomPush(
    val id: Int,
    val relatedId: String,
    val dailyStartTime: Int,
    val dailyEndTime: Int,
    val dailyInterval: Int,
    val startDate: Int,
    val endDate: Int,
    val repeatUnit: String,
    val intervalValue: Int,
    val repeatValues: String,
    val type: String,
    val isRegistered: Boolean,
    val toBeRemove: Boolean,
    val isRemote: Boolean
)
