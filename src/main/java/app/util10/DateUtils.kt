/*
 * Date helpers shared across the app: formatting and parsing in the app's locale, yyyyMMdd integer
 * dates, calendar-day differences, 12-to-24-hour conversion, and month and week bounds. Each call
 * builds its own Calendar or SimpleDateFormat, so no state is shared between calls. Most calendar
 * work uses the default time zone and the current time as a base.
 */
package app.util10

import app.ui2.StringResources
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

object DateUtils {
    const val MONTH_YEAR_PATTERN = "MMM, yyyy"
    const val MONTH_DAY_YEAR_PATTERN = "MMM d, yyyy"
    const val MONTH_DAY_PATTERN = "MMM d"

    init {
        Date()
    }

    @JvmStatic
    fun toCalendar(date: Date?): Calendar {
        // A null date leaves the calendar at the current time.
        val calendar = Calendar.getInstance(StringResources.currentLocale())
        if (date != null) {
            calendar.time = date
        }
        return calendar
    }

    /**
     * Counts calendar-day boundaries, not 24-hour spans, and argument order does not matter.
     * Example: Dec 31 2023 (day 365) to Jan 1 2024 (day 1) gives 365 + (1 - 365) = 1. Across
     * several years, it adds each whole year's length from the earlier year up to, but not
     * including, the later one.
     */
    fun getDaysBetween(firstMillis: Long, secondMillis: Long): Int {
        val day1: Int
        val calendar1 = Calendar.getInstance().apply {
            timeInMillis = min(firstMillis, secondMillis)
        }
        val calendar2 = Calendar.getInstance().apply {
            timeInMillis = max(firstMillis, secondMillis)
        }
        val calendar3 = calendar1.get(Calendar.DAY_OF_YEAR)
        val calendar4 = calendar2.get(Calendar.DAY_OF_YEAR)
        val global = calendar1.get(Calendar.YEAR)
        val global1 = calendar2.get(Calendar.YEAR)
        if (global != global1) {
            var gobal = 0
            for (year in global until global1) {
                // This is the Gregorian leap rule: 2000 and 2024 count 366 days, and 1900 counts
                // 365.
                gobal += if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 366 else 365
            }
            day1 = gobal + (calendar4 - calendar3)
        } else {
            day1 = calendar4 - calendar3
            println("判断day2 - day1 : $day1")
        }
        return day1
    }

    /**
     * Any failure, such as a bad pattern, yields an empty string instead of throwing.
     */
    fun formatDate(pattern: String, date: Date): String {
        return try {
            SimpleDateFormat(pattern, StringResources.currentLocale()).format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The date that a date wheel's listener hands on (ActivitiesAddDetailDialog): the Date itself, or a date written in
     * [pattern] parsed in the app's locale.
     */
    fun fromDateString(date: Any?, pattern: String): Date =
        date as? Date ?: SimpleDateFormat(pattern, StringResources.currentLocale()).parse(date.toString())!!

    // Today as a yyyyMMdd integer
    fun getTodayDateInt(): Int {
        val calendar = Calendar.getInstance()
        // MONTH is zero-based, so one is added. March 5 2024 gives 2024*10000 + 3*100 + 5 =
        // 20240305.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Reverses the yyyyMMdd encoding. For example, 20240305 gives y=2024, m=2 (zero-based March)
     * and d=5. Only the date fields are set, so the time of day stays at the current time.
     */
    fun dateFromInt(timeInt: Int): Date {
        val dInt = timeInt
        val y = dInt / 10000
        val m = dInt % 10000 / 100 - 1
        val d = dInt % 100
        val localTimeZone = TimeZone.getDefault()
        val calendar = Calendar.getInstance()
        calendar.timeZone = localTimeZone
        calendar.set(y, m, d)
        return calendar.time
    }

    /** The day format that createDate reads (app.avatar.DateSelectedListener names it). */
    const val DEFAULT_FORMAT = "yyyy-MM-dd"

    /**
     * The month is 1-based to match the MM pattern. If parsing fails or yields null, the current
     * time is returned.
     */
    @JvmStatic
    fun createDate(year: Int, month: Int, day: Int): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd", StringResources.currentLocale())
        return try {
            val string_date = "$year-$month-$day"
            val d = sdf.parse(string_date)
            d ?: Date()
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
    }

    /**
     * Same encoding as getTodayDateInt, read in the default time zone, so dateFromInt followed by
     * toDateInt keeps the integer unchanged.
     */
    fun toDateInt(date: Date): Int {
        val localTimeZone = TimeZone.getDefault()
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.timeZone = localTimeZone
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(
            Calendar.MONTH
        ) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Converts a 12-hour clock reading to 24-hour time. 12 AM becomes 0, 12 PM becomes 12, and 3
     * PM becomes 15. Out-of-range hours wrap by 12, so 13 PM gives 25, which becomes 13. The
     * minute must be 0 to 59, or LocalTime.of throws.
     */
    fun toLocalTime(hour: Int, minute: Int, isPm: Boolean): LocalTime {
        var hour = hour
        if (hour == 12) hour = 0
        if (isPm) hour += 12
        while (hour > 23) hour -= 12
        while (hour < 0) hour += 12

        return LocalTime.of(min(23, hour), minute)
    }

    /**
     * The offset counts from the current month: 0 is this month and -1 is last month. The month is
     * shifted before the day is set to 1, so a Jan 31 base still lands in February. The result is
     * the first day at 00:00:00.000 and the last day at 23:59:59.999.
     */
    fun getMonthRange(monthsToAdd: Int): Array<Date> {
        val cal = Calendar.getInstance()

        // Set start of month
        cal.add(Calendar.MONTH, monthsToAdd)
        cal[Calendar.DAY_OF_MONTH] = 1
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val startDate = cal.time // Start date of month

        // Set end of month
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        cal[Calendar.HOUR_OF_DAY] = 23
        cal[Calendar.MINUTE] = 59
        cal[Calendar.SECOND] = 59
        cal[Calendar.MILLISECOND] = 999
        val endDate = cal.time // End date of month

        return arrayOf(startDate, endDate)
    }

    @JvmStatic
    fun getShortWeekdayNames(): ArrayList<String> {
        val days = ArrayList<String>()
        for (day in listOf(
            DayOfWeek.SUNDAY,
            DayOfWeek.MONDAY,
            DayOfWeek.TUESDAY,
            DayOfWeek.WEDNESDAY,
            DayOfWeek.THURSDAY,
            DayOfWeek.FRIDAY,
            DayOfWeek.SATURDAY,
        )) {
            val shortWeekday = day.getDisplayName(TextStyle.NARROW, StringResources.currentLocale())
            days.add(shortWeekday)
        }

        return days
    }

    /**
     * The offset counts in weeks from today. Weeks always start on Sunday, since DAY_OF_WEEK is 1
     * for Sunday. A Wednesday (4) moves back 1 - 4 = -3 days. The result runs from Sunday
     * 00:00:00.000 to Saturday 23:59:59.999.
     */
    fun getWeekRange(weeksToAdd: Int): Array<Date> {
        val calendar = Calendar.getInstance()

        // Set the calendar to the desired start of the week
        calendar.add(Calendar.DAY_OF_MONTH, weeksToAdd * 7) // Go back or forwards

        // Adjust to the start of the week (Sunday)
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar[Calendar.DAY_OF_WEEK])

        // Set start of week
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startOfWeek = calendar.time // Start date of week

        // Set end of week
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        val endOfWeek = calendar.time // End date of week

        return arrayOf(startOfWeek, endOfWeek)
    }

    // Compares both dates normalized to 08:00 of their day
    fun isSameDay(date01: Date?, date02: Date?): Boolean {
        val calendar = Calendar.getInstance()
        if (date01 != null) {
            calendar.time = date01
        }
        calendar[Calendar.HOUR_OF_DAY] = 8
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val date1 = calendar.timeInMillis
        calendar.time = date02 ?: Date()
        calendar[Calendar.HOUR_OF_DAY] = 8
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return date1 == calendar.timeInMillis
    }

    @JvmStatic
    fun getLaterDate(sDate: Date, eDate: Date): Date {
        // When the times are equal, eDate is returned.
        return if (sDate.time > eDate.time) sDate else eDate
    }

    @JvmStatic
    fun getEarlierDate(sDate: Date, eDate: Date): Date {
        // When the times are equal, sDate is returned.
        return if (sDate.time > eDate.time) eDate else sDate
    }
}
