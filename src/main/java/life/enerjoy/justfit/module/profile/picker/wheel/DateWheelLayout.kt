/*
 * Keeps three NumberPickers inside the range start..end. applyRange sets the year limits, then
 * updateMonths and updateDays narrow the month and day wheels for the selected year and month, so
 * edge years and months offer only in-range values. A user's scroll on the year or month wheel
 * goes through onLinkage, which redoes those limits in that order and then reports the date. A
 * scroll on the day wheel only reports.
 */
package life.enerjoy.justfit.module.profile.picker.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.listeners.IntTripleListener
import java.util.Calendar

/**
 * Year, month and day wheels side by side, limited to a date range; each change reports
 * (year, month 1-based, day) to the date-selected listener.
 */
class DateWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Set before setStyle when the caller's style replaces the layout's own. */
    var styleOverride = false
    var styleRes = 0
        private set
    private var resetWhenLinkage = true
    private var listener: IntTripleListener? = null
    /**
     * Until setRange is called, the range is 1900-01-01 to 2100-12-31.
     */
    private var start = DateEntity(1900, 1, 1)
    private var end = DateEntity(2100, 12, 31)

    val yearWheel = NumberPicker(context)
    val monthWheel = NumberPicker(context)
    val dayWheel = NumberPicker(context)

    /**
     * Each wheel gets width 0 and weight 1, so the three share the width equally.
     */
    init {
        orientation = HORIZONTAL
        for (wheel in listOf(yearWheel, monthWheel, dayWheel)) {
            wheel.wrapSelectorWheel = false
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        yearWheel.setOnValueChangedListener { _, _, _ -> onLinkage(resetMonth = true) }
        monthWheel.setOnValueChangedListener { _, _, _ -> onLinkage(resetMonth = false) }
        dayWheel.setOnValueChangedListener { _, _, _ -> notifySelected() }
        // A NumberPicker starts at 0, and raising its minimum moves the value up to it, so the
        // wheels open on the range's first day (1900-01-01 by default).
        applyRange()
    }

    fun setStyle(styleRes: Int) {
        this.styleRes = styleRes
    }

    /** 0 year-month-day, 1 year-month, 2 month-day, -1 no wheels. */
    fun setDateMode(mode: Int) {
        yearWheel.visibility = if (mode == 0 || mode == 1) View.VISIBLE else View.GONE
        monthWheel.visibility = if (mode != -1) View.VISIBLE else View.GONE
        dayWheel.visibility = if (mode == 0 || mode == 2) View.VISIBLE else View.GONE
    }

    /** A null default keeps the selection, moved inside the new range. */
    fun setRange(start: DateEntity, end: DateEntity, defaultValue: DateEntity?) {
        // minOf and maxOf go by compareTo (year, then month, then day), so a range given back to
        // front is turned round.
        this.start = minOf(start, end)
        this.end = maxOf(start, end)
        applyRange()
        if (defaultValue != null) setDefaultValue(defaultValue)
    }

    fun setDefaultValue(value: DateEntity) {
        // The year is set first, so updateMonths reads the new year; the month next, so updateDays
        // counts the right month. For example, range 2000-03-15..2001-06-30 with default
        // 2000-02-10 selects 2000-03-15.
        val date = value.coerceIn(start, end)
        yearWheel.value = date.year
        updateMonths()
        monthWheel.value = date.month
        updateDays()
        dayWheel.value = date.day
    }

    /** When true, a year or month change moves the wheels below it back to their first value. */
    fun setResetWhenLinkage(reset: Boolean) {
        resetWhenLinkage = reset
    }

    fun setOnDateSelectedListener(listener: IntTripleListener?) {
        this.listener = listener
    }

    fun getSelectedDate(): DateEntity = DateEntity(yearWheel.value, monthWheel.value, dayWheel.value)

    private fun applyRange() {
        yearWheel.minValue = start.year
        yearWheel.maxValue = end.year
        updateMonths()
        updateDays()
    }

    private fun onLinkage(resetMonth: Boolean) {
        updateMonths()
        // Only a year change resets the month; a month change keeps the month and resets only the
        // day, and with reset off neither is moved.
        if (resetWhenLinkage && resetMonth) monthWheel.value = monthWheel.minValue
        updateDays()
        if (resetWhenLinkage) dayWheel.value = dayWheel.minValue
        notifySelected()
    }

    private fun updateMonths() {
        val year = yearWheel.value
        monthWheel.minValue = if (year == start.year) start.month else 1
        monthWheel.maxValue = if (year == end.year) end.month else 12
    }

    private fun updateDays() {
        val year = yearWheel.value
        val month = monthWheel.value
        val calendar = Calendar.getInstance()
        calendar.clear()
        // Calendar months start at 0 while the wheel's start at 1. clear() leaves no time fields
        // behind, so the maximum depends only on year and month: 2024, month 2 gives 29.
        calendar.set(year, month - 1, 1)
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayWheel.minValue = if (year == start.year && month == start.month) start.day else 1
        // minOf keeps an end day such as 31 inside a shorter month.
        dayWheel.maxValue = if (year == end.year && month == end.month) minOf(end.day, days) else days
    }

    private fun notifySelected() {
        listener?.onValues(yearWheel.value, monthWheel.value, dayWheel.value)
    }
}
