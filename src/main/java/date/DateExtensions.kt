package date

import app.util10.DateUtils

/** Whole calendar days between this instant and [other] (in either order): DateUtils.getDaysBetween. */
fun Long.getDaysBetween(other: Long): Int = DateUtils.getDaysBetween(this, other)
