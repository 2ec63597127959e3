package life.enerjoy.justfit.module.profile.picker.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date

/**
 * The profile's month calendar (ProfileCalendarViewHolder): one page per month of [CalendarAdapter.dates]; the days
 * inside [CalendarAdapter.selection] are shown, and those of [CalendarAdapter.markedDates] (days with a weight record)
 * are marked.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val calendarAdapter = CalendarAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        super.setAdapter(calendarAdapter)
    }

    override fun getAdapter(): CalendarAdapter = calendarAdapter
}

/** The shown date range (the month that the title picked). */
class DateSelection {
    var start: Date? = null
    var end: Date? = null
}

class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.MonthHolder>() {
    /** Whether each change is shown at once; the holder clears it and shows its changes with one [d]. */
    var isEnabled = true
    val selection = DateSelection()
    val markedDates = ArrayList<Any>()
    /** The first day of each month shown. */
    val dates = ArrayList<Date>()

    /** Shows the changed dates (notifyDataSetChanged). */
    fun d() = notifyDataSetChanged()

    override fun getItemCount(): Int = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
        val view = MonthView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return MonthHolder(view)
    }

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        val view = holder.itemView as MonthView
        view.month = dates[position]
        view.selection = selection
        view.marked = markedDates.filterIsInstance<Date>()
        view.invalidate()
    }

    class MonthHolder(view: View) : RecyclerView.ViewHolder(view)
}

/** One month as a grid of seven columns (Sunday first); a marked day gets a filled circle behind its number. */
class MonthView(context: Context) : View(context) {
    var month: Date = Date()
    var selection: DateSelection = DateSelection()
    var marked: List<Date> = emptyList()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14f * resources.displayMetrics.density
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#f0003a") }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, width * 6 / 7)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val calendar = Calendar.getInstance().apply { time = month }
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val markedDays = marked.mapNotNull { date ->
            val day = Calendar.getInstance().apply { time = date }
            if (day.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && day.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                day.get(Calendar.DAY_OF_MONTH)
            } else {
                null
            }
        }.toSet()
        val start = selection.start
        val end = selection.end
        val cellWidth = width / 7f
        val cellHeight = height / 6f
        for (day in 1..days) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val inRange = (start == null || !calendar.time.before(start)) && (end == null || !calendar.time.after(end))
            val cell = firstColumn + day - 1
            val x = (cell % 7) * cellWidth + cellWidth / 2
            val y = (cell / 7) * cellHeight + cellHeight / 2
            if (day in markedDays) {
                canvas.drawCircle(x, y, minOf(cellWidth, cellHeight) * 0.4f, markPaint)
                textPaint.color = Color.WHITE
            } else {
                textPaint.color = if (inRange) Color.BLACK else Color.GRAY
            }
            canvas.drawText(day.toString(), x, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }
}
