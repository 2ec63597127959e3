/*
 * Stateless date helpers on Calendar and SimpleDateFormat. Each call builds its own instance, so
 * calls share no state and need no order. Day-level results follow the device's default time zone,
 * parseAnalyticsTimestamp reads UTC, and formatDuration works on plain second counts.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    const val DATE_PATTERN: String = "MMM d, yyyy"

    /**
     * 获取时间差(天), day2 - day1
     */
    fun daysBetween(day1: Long, day2: Long): Int {
        // Taking the min and max makes the result the absolute day distance, never negative
        // whichever argument is later, counted in calendar days of the default zone.
        val cal1: Calendar = Calendar.getInstance().apply {
            timeInMillis = minOf(day1, day2)
        }
        val cal2: Calendar = Calendar.getInstance().apply {
            timeInMillis = maxOf(day1, day2)
        }

        val day1Of: Int = cal1.get(Calendar.DAY_OF_YEAR)
        val day2Of: Int = cal2.get(Calendar.DAY_OF_YEAR)

        val yearDay1: Int = cal1.get(Calendar.YEAR)
        val yearDay2: Int = cal2.get(Calendar.YEAR)

        return if (yearDay1 != yearDay2) {
            var addDays: Int = 0
            // Adds each whole year from the earlier year up to, but not including, the later one.
            // Example: Dec 31, 2023 (day 365) to Jan 2, 2024 (day 2) gives 2 - 365 + 365 = 2.
            for (i in yearDay1 until  yearDay2) {
                // Leap years: 2024 and 2000 count 366 days, while 1900 counts 365.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    addDays += 366
                } else {
                    addDays += 365
                }
            }
            day2Of - day1Of + addDays
        } else {
            (day2Of - day1Of).let {
                println("判断day2 - day1 : $it")
                it
            }
        }
    }



    init {
        @Suppress("unused")
        val date = Date()
    }

    /**
     * Epoch milliseconds of a timestamp as the app server and the trackers write it,
     * yyyy-MM-dd'T'HH:mm:ss'Z' in UTC; other text throws ParseException.
     */
    fun parseAnalyticsTimestamp(text: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        // The quoted 'Z' is literal text, not a zone, so UTC must be set here or the time is read
        // in the device zone.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(text)!!.time
    }

    fun toDateInt(date: Date): Int {
        val tz = TimeZone.getDefault()
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.timeZone = tz
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0. Example: March 5, 2024 gives 2024 * 10000 + 3 * 100 + 5 =
        // 20240305.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        return year * 10000 + month * 100 + day
    }

    /**
     * 时间转换
     *
     * 小时:分:秒 或者 分:秒
     */
    fun formatDuration(duration: Int): String {
        val durationBuilder = StringBuilder()
        // Up to and including 3600 seconds prints MM:SS (3600 gives 60:00, 125 gives 02:05), and
        // longer spans print HH:MM:SS (3661 gives 01:01:01).
        if (duration <= 60 * 60) {
            val minutes: Long = (duration / 60).toLong()
            val seconds: Long = (duration % 60).toLong()
            if (minutes < 10) {
                durationBuilder.append("0")
            }
            durationBuilder.append(minutes)
            durationBuilder.append(":")

            if (seconds < 10) {
                durationBuilder.append("0")
            }
            durationBuilder.append(seconds)
        } else {
            val hours: Long = (duration / 3600).toLong()
            val minutes: Long = ((duration % 3600) / 60).toLong()
            val seconds: Long = (duration % 60).toLong()
            if (hours < 10) {
                durationBuilder.append("0")
            }
            durationBuilder.append(hours)
            durationBuilder.append(":")
            if (minutes < 10) {
                durationBuilder.append("0")
            }
            durationBuilder.append(minutes)
            durationBuilder.append(":")
            if (seconds < 10) {
                durationBuilder.append("0")
            }
            durationBuilder.append(seconds)
        }
        return durationBuilder.toString()
    }


    /**
     * Midnight, in the default zone, of the day that holds timeInMillis.
     */
    fun startOfDay(timeInMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Both instants move to 08:00 on their own local date, so the result is true exactly when they
     * share a default-zone calendar date. 23:00 and 01:00 the next day differ.
     */
    fun isSameEightAmDay(timeInMillis1: Long, timeInMillis2: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis1
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val eightAmTimeInMillis1 = calendar.timeInMillis

        calendar.timeInMillis = timeInMillis2
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val eightAmTimeInMillis2 = calendar.timeInMillis
        return eightAmTimeInMillis1 == eightAmTimeInMillis2


    }
}
