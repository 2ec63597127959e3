package life.enerjoy.justfit.module.profile.picker.wheel

/** A calendar day on the date wheel; month is 1-based (1 = January). */
data class DateEntity(val year: Int, val month: Int, val day: Int) : Comparable<DateEntity> {
    override fun compareTo(other: DateEntity): Int = compareValuesBy(this, other, { it.year }, { it.month }, { it.day })
}
