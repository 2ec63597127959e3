package time

/** How a time value reads: a clock time (value = minutes after midnight) or a number of days. */
enum class TimeUnitType {
    Clock,
    Days,
}

/** A time answer as the profile screen shows it (AppHelpers.showGuideScreen). */
data class TimeValue(val unit: TimeUnitType, val value: Int)

/** A time setting: its unit and value, shown as a TimeValue. */
data class TimeSetting(val unit: TimeUnitType, val value: Int)
