package app.units

import kotlin.math.roundToInt

/**
 * A picker's value as shown (app.actions.StateGetter kinds 19/24; kinds 20/25 hand on the raw value): rounded to tenths,
 * as the guide's units keep weights and heights (no caller shows more).
 */
fun displayValue(value: Float): Float = (value * 10).roundToInt() / 10f
