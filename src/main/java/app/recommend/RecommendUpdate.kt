package app.recommend

import java.time.LocalTime

/**
 * Tells a time-range picker's listener that its wheels changed (TimeRangeUpdateCoroutine, kind 2): the listener gets
 * whether the AM/PM wheel shrank so that the range's end is to be hidden ([hide]); [endTime] is the range's end
 * it was built for. Nothing else in the code calls this class.
 */
class RecommendUpdate(
    val hide: Boolean,
    private val listener: (Any?) -> Unit,
    val endTime: LocalTime,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        listener(hide)
    }
}
