/*
 * Runs as a suspend lambda that rebuilds the three picker wheels for the range from startTime to
 * endTime, in 24-hour or 12-hour form, and publishes them through timeRangeState. create copies
 * every captured value into a fresh instance for a new continuation, and invoke runs that
 * instance's invokeSuspend. All the work happens in one pass with no suspension point. When the
 * rebuilt list differs from the stored one, the state is replaced and a RecommendUpdate built from
 * the hide flag, onTimeChanged and endTime is run through AppUtils.tryOrNull.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.myplan.stage

import M0.*
import app.helpers.AppUtils
import app.config3.TagLogger
import app.recommend.RecommendUpdate
import app.util.Logger2
import java.time.LocalTime
import kotlin.collections.y_2
import wheel.TwoDigitFormatter
import wheel.WheelEntity
import androidx.compose.runtime.MutableState

class TimeRangeUpdateCoroutine(
    val startTime: LocalTime,
    val endTime: LocalTime,
    val usingTwentyFourHour: Boolean,
    val twoDigitFormatter: TwoDigitFormatter,
    val maxHour: Int,
    val amLabel: String,
    val pmLabel: String,
    val timeRangeState: androidx.compose.runtime.MutableState<List<WheelEntity>>,
    val onTimeChanged: (Any?) -> Unit,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return TimeRangeUpdateCoroutine(
            startTime,
            endTime,
            usingTwentyFourHour,
            twoDigitFormatter,
            maxHour,
            amLabel,
            pmLabel,
            timeRangeState,
            onTimeChanged,
            completion as kotlin.coroutines.Continuation<Any?>,
        )
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as kotlinx.coroutines.CoroutineScope, continuation as kotlin.coroutines.Continuation<*>) as TimeRangeUpdateCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        android.support.v4.media.session.a_2.B(result)
        var shouldHide = false
        val newWheels = if (usingTwentyFourHour) {
            // In 24-hour mode the hour wheel starts at the start hour and runs to 23. The minute
            // wheel starts at the start minute only when both times share an hour, and at 0
            // otherwise.
            y_2.j(WheelEntity(startTime.hour, 23, 2, twoDigitFormatter, 12), WheelEntity(0, 0, 0, twoDigitFormatter, 49), if (endTime.hour == startTime.hour) WheelEntity(startTime.minute, 59, 1, twoDigitFormatter, 12) else WheelEntity(0, 59, 1, twoDigitFormatter, 12))
        } else {
            // The hour wheel spans 1 to maxHour when the range runs from a start at or before noon
            // to an end at noon or later. Otherwise it begins at the start hour on a 12-hour
            // clock.
            val twelveHourHourWheel = if (endTime.hour >= 12 && startTime.hour <= 12) WheelEntity(1, maxHour, 2, twoDigitFormatter, 12) else {
                // Convert the start hour to the 12-hour clock
                var hr12 = startTime.hour
                if (hr12 == 12) {
                    hr12 = 0
                } else if (hr12 > 12) {
                    hr12 -= 12
                }
                // Hours 0 and 12 both become 0 and are then lifted to 1. For example, a start of
                // 14:00 gives 2 and a start of 00:30 gives 1.
                if (hr12 < 1) {
                    hr12 = 1
                }
                WheelEntity(hr12, maxHour, 2, twoDigitFormatter, 12)
            }
            val minuteWheel = if (endTime.hour == startTime.hour) WheelEntity(startTime.minute, 59, 0, twoDigitFormatter, 28) else WheelEntity(0, 59, 0, twoDigitFormatter, 28)
            // This collapses to the single pmLabel entry when the start is in the afternoon, or
            // when the end hour is 0 or 12 and the start is not midnight. Otherwise it has two
            // entries: 0 shows pmLabel and 1 shows amLabel.
            val amPmWheel = if (startTime.hour >= 12 || (endTime.hour % 12 == 0 && startTime.hour != 0)) WheelEntity(0, 0, 1, StringValueHolder(pmLabel, 0), 45) else WheelEntity(0, 1, 1, ZeroCheckLabeler(1, pmLabel, amLabel), 45)
            y_2.j(twelveHourHourWheel, minuteWheel, amPmWheel)
        }
        // Nothing is written or posted when the list is unchanged, so repeated runs over the same
        // range do nothing.
        if (newWheels != timeRangeState.value) {
            // This runs before the assignment below because it compares against the old third
            // wheel. It assumes the stored list already holds at least three wheels.
            if ((!usingTwentyFourHour) && newWheels[2].max < timeRangeState.value[2].max && endTime.hour % 12 == 0) {
                shouldHide = true
            }
            if (TagLogger.enabled) {
                Logger2.logger
                val oldWheels = timeRangeState.value
                newWheels.toString()
                oldWheels.toString()
            }
            timeRangeState.value = newWheels
            AppUtils.tryOrNull(RecommendUpdate(shouldHide, onTimeChanged, endTime, 2))
        }
        return Unit
    }
}
