package app.numbers

import kotlin.math.roundToInt

/** A float rounded to the nearest whole number (app.actions.StateGetter: 1.2 gives 1, 0.5 gives 1). */
fun toRoundedInt(value: Float): Int = value.roundToInt()
