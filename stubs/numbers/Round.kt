package numbers

/** kotlin.math.round under the name that the code imports. */
fun round(x: Double): Double = kotlin.math.round(x)
