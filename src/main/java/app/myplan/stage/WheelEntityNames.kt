package app.myplan.stage

import wheel.WheelEntity
import wheel.WheelFormatter

/**
 * WheelEntity's constructor in the compiled form with defaults that TimeRangeUpdateCoroutine calls: min, max, one more
 * value, the formatter and the defaults mask (bit n set = parameter n takes its default: 0 min, 1 max, 2 visible,
 * 3 weight, 4 contentAlign, 5 isCyclic). The one value goes to the first of visible, contentAlign and isCyclic
 * (in order) that is not defaulted; weight is never given in this form.
 */
fun WheelEntity(min: Int, max: Int, value: Int, formatter: WheelFormatter, mask: Int): WheelEntity {
    val given = listOf(2, 4, 5).firstOrNull { mask and (1 shl it) == 0 }
    return WheelEntity(
        min = if (mask and 1 != 0) 0 else min,
        max = max,
        visible = if (given == 2) value else android.view.View.VISIBLE,
        contentAlign = if (given == 4) value else 0,
        isCyclic = if (given == 5) value != 0 else false,
        formatter = formatter,
    )
}
