package dates

import java.util.Calendar
import java.util.Date

object DateUtils {
    /** Midnight (local time) of the day that [timeMillis] falls on. */
    fun startOfDay(timeMillis: Long): Date {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }
}
