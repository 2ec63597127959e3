// Stands in for Material's date-picker internals that a merged item decoration names (MaterialCalendar's
// year-grid decoration): j_2 the MaterialCalendar that owns it, v_2.c UtcDates.getUtcCalendarOf, x_2 the
// package-private YearGridAdapter. Only what the decoration touches.
package com.google.android.material.datepicker

import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.TimeZone

/** The calendar fragment that owns the decoration (MaterialCalendar). */
open class j_2

object v_2 {
    /** A UTC calendar at the given one's time, or cleared (the epoch) for null, as UtcDates.getUtcCalendarOf. */
    @JvmStatic
    fun c(source: Calendar?): Calendar {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        if (source == null) utc.clear() else utc.timeInMillis = source.timeInMillis
        return utc
    }
}

/** The year grid's adapter (YearGridAdapter). */
abstract class x_2 : RecyclerView.Adapter<RecyclerView.ViewHolder>()
