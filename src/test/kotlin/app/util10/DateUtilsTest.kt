/*
 * Checks DateUtils' calendar rules: day counts across years, yyyyMMdd integer keys, 12-hour to
 * 24-hour time conversion, same-day checks and week bounds. Dates are built in the default time
 * zone with a local helper, so every comparison happens in one zone.
 */
package app.util10

import java.time.LocalTime
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The calendar's date rules (day counts, yyyyMMdd keys, 12-hour times, week bounds). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateUtilsTest {
    /**
     * Months are 1-based here and shifted to Calendar's 0-based month; clear() zeroes the seconds
     * and milliseconds so the result is exact.
     */
    private fun millis(year: Int, month: Int, day: Int, hour: Int = 12): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, 0) }.timeInMillis

    @Test
    fun daysBetweenCountsCalendarDaysAcrossYearsInEitherOrder() {
        // 23:00 to 01:00 the next day counts as one day, so calendar dates are compared, not
        // 24-hour spans.
        assertEquals(1, DateUtils.getDaysBetween(millis(2023, 12, 31, 23), millis(2024, 1, 1, 1)))
        // 2024 is a leap year: 366 days from its first day to the next year's; 365 from 1 March on.
        assertEquals(366, DateUtils.getDaysBetween(millis(2025, 1, 1), millis(2024, 1, 1)))
        assertEquals(365, DateUtils.getDaysBetween(millis(2024, 3, 1), millis(2025, 3, 1)))
        // Two times on the same date count zero days, even 22 hours apart.
        assertEquals(0, DateUtils.getDaysBetween(millis(2024, 5, 5, 1), millis(2024, 5, 5, 23)))
    }

    @Test
    fun dateKeysRoundTripAndTwelveHourTimesConvert() {
        // 29 February 2024 survives int, date and back to int.
        assertEquals(20240229, DateUtils.toDateInt(DateUtils.dateFromInt(20240229)))
        // createDate takes a 1-based month: (2024, 3, 1) gives 20240301.
        assertEquals(20240301, DateUtils.toDateInt(DateUtils.createDate(2024, 3, 1)))
        // 12 AM is hour 0, so 12:05 AM is 00:05.
        assertEquals(LocalTime.of(0, 5), DateUtils.toLocalTime(12, 5, false))
        // 12 PM stays at hour 12 rather than becoming 24.
        assertEquals(LocalTime.of(12, 0), DateUtils.toLocalTime(12, 0, true))
        // PM adds 12 to hours 1 to 11: 5:30 PM is 17:30.
        assertEquals(LocalTime.of(17, 30), DateUtils.toLocalTime(5, 30, true))
    }

    @Test
    fun sameDayAndWeekBounds() {
        val morning = Calendar.getInstance().apply { timeInMillis = millis(2024, 5, 5, 1) }.time
        val night = Calendar.getInstance().apply { timeInMillis = millis(2024, 5, 5, 23) }.time
        val next = Calendar.getInstance().apply { timeInMillis = millis(2024, 5, 6, 1) }.time
        assertTrue(DateUtils.isSameDay(morning, night))
        assertFalse(DateUtils.isSameDay(night, next))
        // Week 0 starts on a Sunday at midnight and ends one millisecond before the next Sunday,
        // 7×24×3600000 − 1 ms after the start.
        val (start, end) = DateUtils.getWeekRange(0)
        val startCal = Calendar.getInstance().apply { time = start }
        assertEquals(Calendar.SUNDAY, startCal.get(Calendar.DAY_OF_WEEK))
        assertEquals(0, startCal.get(Calendar.HOUR_OF_DAY))
        assertEquals(7 * 24 * 3600_000L - 1, end.time - start.time)
    }
}
