/*
 * Shows one month on a calendar item along with the caller's marked dates. bindCalendar works out
 * the first and last instant of the month at a given offset from now. It gives that span to the
 * calendar adapter as its selection and replaces the adapter's marked dates with the supplied
 * list. It then rebuilds the adapter's month list from the same span before a final refresh call.
 */
package profile.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.util10.DateUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.profile.picker.calendar.CalendarView
import life.enerjoy.justfit.module.profile.view.DateTitleView

class ProfileCalendarViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val calendarView: CalendarView = itemView.findViewById<CalendarView>(R.id.calendarView)!!
    val dateTitleView: DateTitleView = itemView.findViewById<DateTitleView>(R.id.dateTitleView)!!

    fun bindCalendar(monthOffset: Int, selectedList: List<Any>) {
        // first and last moment of the month monthOffset months away from now
        val monthCal = Calendar.getInstance()
        // The month is shifted before the day is pinned to 1, and getActualMaximum is read after
        // the shift so the end day fits that month. Example: offset -1 on 15 March gives 1
        // February 00:00:00.000 as start and 28 or 29 February 23:59:59.999 as end.
        monthCal.add(Calendar.MONTH, monthOffset)
        monthCal.set(Calendar.DAY_OF_MONTH, 1)
        monthCal.set(Calendar.HOUR_OF_DAY, 0)
        monthCal.set(Calendar.MINUTE, 0)
        monthCal.set(Calendar.SECOND, 0)
        monthCal.set(Calendar.MILLISECOND, 0)
        val monthStart = monthCal.time
        monthCal.set(Calendar.DAY_OF_MONTH, monthCal.getActualMaximum(Calendar.DAY_OF_MONTH))
        monthCal.set(Calendar.HOUR_OF_DAY, 23)
        monthCal.set(Calendar.MINUTE, 59)
        monthCal.set(Calendar.SECOND, 59)
        monthCal.set(Calendar.MILLISECOND, 999)
        val monthEnd = monthCal.time
        val dateRange = arrayOf(monthStart, monthEnd)
        val adapter = calendarView.adapter
        adapter.isEnabled = false
        adapter.selection.apply {
            start = dateRange[0]
            end = dateRange[1]
        }
        adapter.markedDates.run {
            clear()
            addAll(selectedList)
        }
        if (adapter.isEnabled) {
            adapter.d()
        }

        val dates = ArrayList<Date>().apply {
            val startDate = dateRange[0]
            val endDate = dateRange[1]
            if(startDate != null && endDate != null) {
                val cal = DateUtils.getEarlierDate(startDate, endDate).run(DateUtils::toCalendar)
                val startCal = DateUtils.getEarlierDate(startDate, endDate).run(DateUtils::toCalendar)
                val endCal = DateUtils.getLaterDate(startDate, endDate).run(DateUtils::toCalendar)
                // Both ends lie in the same month, so monthNum is 0 and the loop adds only the
                // month's first instant. A span crossing months would add one date per month,
                // stepping from the earlier end.
                val monthNum = (endCal[Calendar.YEAR] - startCal[Calendar.YEAR]) * 12 + (endCal[Calendar.MONTH] - startCal[Calendar.MONTH])
                for (i in 0..monthNum) {
                    add(cal.time)
                    cal.add(Calendar.MONTH, 1)
                }
            } else {
                add(Date())
            }
        }

        // The old month list is cleared even when no new dates are added.
        adapter.dates.run {
            clear()
            if(dates.size > 0) {
                addAll(dates)
            }
        }
        if (adapter.isEnabled) {
            adapter.d()
        }
        adapter.d()
    }

}
