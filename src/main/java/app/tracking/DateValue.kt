package app.tracking

import java.util.Calendar
import life.enerjoy.justfit.module.profile.picker.wheel.DateEntity

/**
 * A day on the date wheel (the activities add/edit dialogs, the weight log's picker as dates.DateEntities): the wheel
 * spans [minDate] (its own earliest day, 1900-01-01) to [maxDate] (today: no activity or weight is logged ahead).
 */
class DateValue(year: Int = 0, month: Int = 0, day: Int = 0) : DateEntity(year, month, day) {
    companion object {
        @JvmStatic
        fun minDate(): DateValue = DateValue(1900, 1, 1)

        @JvmStatic
        fun maxDate(): DateValue = fromCalendar(Calendar.getInstance())

        @JvmStatic
        fun getStartDate(): DateValue = minDate()

        @JvmStatic
        fun getEndDate(): DateValue = maxDate()

        @JvmStatic
        fun fromCalendar(calendar: Calendar): DateValue =
            DateValue(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }
}
