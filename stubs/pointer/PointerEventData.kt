// Stands in for Compose ui's internal PointerInputEventData (one pointer of a platform pointer event) and the private
// PointerInputChangeEventProducer.PointerInputData (a pointer's last uptime, screen position and down state), with ids and
// positions packed in Longs as app.workout.review.ValueHolder.mergeTrackStates reads them; and PointerChange(...) in that
// form: the PointerInputChange it builds (not consumed at first).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package pointer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

class PointerEventData(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val position: Long,
    @JvmField val down: Boolean,
    @JvmField val pressure: Float,
    @JvmField val type: Int,
    @JvmField val historical: List<Any?>,
    @JvmField val scrollDelta: Long,
    @JvmField val originalEventPosition: Long,
)

class PointerState(@JvmField val uptime: Long, @JvmField val positionOnScreen: Long, @JvmField val down: Boolean)

fun PointerChange(
    id: Long, uptime: Long, position: Long, down: Boolean, pressure: Float, previousUptime: Long, previousPosition: Long,
    previousDown: Boolean, type: Int, historical: List<Any?>, scrollDelta: Long, originalEventPosition: Long,
): PointerInputChange = PointerInputChange(
    PointerId(id), uptime, Offset(position), down, pressure, previousUptime, Offset(previousPosition), previousDown, false,
    PointerType(type), historical as List<HistoricalChange>, Offset(scrollDelta), Offset(originalEventPosition),
)
