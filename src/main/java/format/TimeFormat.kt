package format

import time.TimeUnitType
import time.TimeValue
import java.util.Locale

/** Texts of time values: formatTime the number ("07:30" for a clock time, "5" for days), formatUnit the unit's word. */
object TimeFormat {
    @JvmStatic
    fun formatTime(time: TimeValue): String = when (time.unit) {
        TimeUnitType.Clock -> String.format(Locale.US, "%02d:%02d", time.value / 60 % 24, time.value % 60)
        TimeUnitType.Days -> time.value.toString()
    }

    @JvmStatic
    fun formatUnit(unit: TimeUnitType): String = when (unit) {
        TimeUnitType.Clock -> ""
        TimeUnitType.Days -> "days"
    }
}

/** The full label of a time value: the clock time, or the number of days with its unit ("5 days", "1 day"). */
object TimeLabels {
    @JvmStatic
    fun label(time: TimeValue): String = when (time.unit) {
        TimeUnitType.Clock -> TimeFormat.formatTime(time)
        TimeUnitType.Days -> if (time.value == 1) "1 day" else TimeFormat.formatTime(time) + " " + TimeFormat.formatUnit(time.unit)
    }
}
