package life.enerjoy.justfit.module.profile.picker.wheel

/**
 * A calendar day on the date wheel; month is 1-based (1 = January). Its fields can be set one by one (the activities
 * edit dialog fills an app.tracking.DateValue from a yyyyMMdd number).
 */
open class DateEntity(var year: Int, var month: Int, var day: Int) : Comparable<DateEntity> {
    override fun compareTo(other: DateEntity): Int = compareValuesBy(this, other, { it.year }, { it.month }, { it.day })

    override fun equals(other: Any?): Boolean =
        other is DateEntity && year == other.year && month == other.month && day == other.day

    override fun hashCode(): Int = (year * 31 + month) * 31 + day

    override fun toString(): String = "DateEntity(year=$year, month=$month, day=$day)"
}
