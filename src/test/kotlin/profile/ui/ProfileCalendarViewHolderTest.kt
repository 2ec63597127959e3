/*
 * Inflates the profile calendar item and binds it with a month offset of -1 and one recorded date
 * from last month. It then checks the calendar adapter: the selection runs from the 1st to the
 * last day of last month, its only date is that month's start, and the recorded date is kept as a
 * mark.
 */
package profile.ui

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.util.Calendar
import java.util.Date
import life.enerjoy.justfit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileCalendarViewHolderTest {
    @Test
    fun theWeightCalendarShowsTheChosenMonthWithItsRecordedDays() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.profile_calendar_item, FrameLayout(context), false)
        val holder = ProfileCalendarViewHolder(view)
        // The 10th of last month, inside the month that the offset of -1 selects.
        val recorded = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 10) }.time

        holder.bindCalendar(-1, listOf<Any>(recorded))

        val adapter = holder.calendarView.adapter
        val start = Calendar.getInstance().apply { time = adapter.selection.start!! }
        val end = Calendar.getInstance().apply { time = adapter.selection.end!! }
        val expected = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        assertEquals(expected.get(Calendar.MONTH), start.get(Calendar.MONTH))
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH))
        // getActualMaximum gives 28 to 31 by month, so the end-of-month check holds in whatever
        // month the test runs.
        assertEquals(start.getActualMaximum(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH))
        assertEquals(listOf<Date>(adapter.selection.start!!), adapter.dates)
        assertEquals(listOf<Any>(recorded), adapter.markedDates)
        // One item: the adapter shows the single chosen month.
        assertEquals(1, adapter.itemCount)
    }
}
