package app.ui.picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalTime

private val rowHeight = 48.dp

/**
 * The schedule's time picker (ScheduleSetTimeDialog): an hour wheel (0-23) and a minute wheel (0-59) showing [time];
 * each settled turn of a wheel hands the new time to [onTimeChange]. [defaults] is the default-argument mask that the
 * caller passes in compiled style (a null [modifier] is the default one).
 */
@Composable
fun TimeWheelPicker(modifier: Modifier?, @Suppress("UNUSED_PARAMETER") defaults: Int, time: LocalTime, onTimeChange: (LocalTime) -> Unit) {
    val current = rememberUpdatedState(time)
    val onChange = rememberUpdatedState(onTimeChange)
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NumberWheel(24, time.hour) { onChange.value(current.value.withHour(it)) }
        Text(":", fontSize = 24.sp, color = Color.Black)
        NumberWheel(60, time.minute) { onChange.value(current.value.withMinute(it)) }
    }
}

/** Three rows of two-digit numbers 0 until [count]; the middle row is the chosen one, [onSelected] gets it once a turn settles. */
@Composable
private fun NumberWheel(count: Int, selected: Int, onSelected: (Int) -> Unit) {
    val state = rememberLazyListState(initialFirstVisibleItemIndex = selected)
    val chosen = rememberUpdatedState(selected)
    val onPick = rememberUpdatedState(onSelected)
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress to state.firstVisibleItemIndex }.collect { (scrolling, index) ->
            if (!scrolling && index != chosen.value) onPick.value(index)
        }
    }
    // The top padding of one row puts the first visible item in the middle row.
    LazyColumn(
        state = state,
        flingBehavior = rememberSnapFlingBehavior(state),
        contentPadding = PaddingValues(vertical = rowHeight),
        modifier = Modifier.width(80.dp).height(rowHeight * 3),
    ) {
        items(count) { value ->
            Box(Modifier.fillMaxWidth().height(rowHeight), contentAlignment = Alignment.Center) {
                val isChosen = value == state.firstVisibleItemIndex
                Text(
                    "%02d".format(value),
                    fontSize = if (isChosen) 24.sp else 18.sp,
                    color = if (isChosen) Color.Black else Color.Gray,
                )
            }
        }
    }
}
