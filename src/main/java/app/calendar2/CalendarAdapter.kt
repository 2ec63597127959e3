/*
 * Supplies a list of month calendars, one item per entry in dates, each showing a CalendarView2
 * wrapped in a vertical LinearLayout. Binding builds a MonthData from the item's start date plus
 * the adapter's selection and markedDates, so every bound month reads the same two shared objects.
 * It also registers the adapter as the view's day-click listener and applies the current style
 * before asking for a new layout.
 */
package app.calendar2

import recycler.BaseItemAdapter
import recycler.BaseViewHolder
import app.listeners.DayClickListener
import android.view.ViewGroup
import android.widget.LinearLayout
import app.defaults.ContentCaptureWrapper
import java.util.Date

class CalendarAdapter : BaseItemAdapter<BaseViewHolder>(), DayClickListener {
    /**
     * One instance, handed to every bound month as its range, so all months share it.
     */
    val selection = ContentCaptureWrapper(23, false)
    var style = CalendarStyle()
    var enabled = true

    /**
     * Each entry is one item's start date, so the item count equals its size and position indexes
     * it directly.
     */
    val dates: ArrayList<Date> = ArrayList()
    val markedDates = ArrayList<Date>()

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always returns a CalendarViewHolder.
        val h = holder as CalendarViewHolder
        val v = h.calendarView
        v.setOnDayInMonthClickListener(this)
        val month = MonthData.obtain()

        with(month) {
            this.range = this@CalendarAdapter.selection
            this.selectedDates = this@CalendarAdapter.markedDates
            this.startDate = dates[position]
        }

        val style = style
        v.month = month
        v.style = style
        // Asks for a new layout so the view is measured again with its new month and style.
        v.requestLayout()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val calendarView = CalendarView2(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        layout.addView(calendarView)
        val h = CalendarViewHolder(layout)
        // Stored on the holder so that onBindViewHolder can reach the view without searching the
        // layout.
        h.calendarView = calendarView
        return h
    }
}
