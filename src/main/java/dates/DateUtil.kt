package dates

import app.util10.DateUtils
import java.util.Date

/**
 * The done page's day checks (WorkoutDoneFragment): whether two instants fall on the same calendar day, and a day's
 * index as the app's day ints (yyyyMMdd, DateUtils.toDateInt).
 */
object DateUtil {
    fun isSameDay(first: Long, second: Long): Boolean = DateUtils.isSameDay(Date(first), Date(second))

    fun dayIndex(date: Date): Int = DateUtils.toDateInt(date)
}
