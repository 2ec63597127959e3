// Stands in for the internal interaction-state holder that StepCollector's last kind updates: the bits of the interactions
// still held (focus 1, hover 2, press 4) as a Compose int state, and the source whose interactions it follows
// (UiEffectCoroutine's last kind collects source.events into StepCollector kind 10).
package state

import androidx.compose.runtime.mutableIntStateOf
import app.activity.coroutine.ActivityEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class ActivityState(val source: ActivitySource = ActivitySource()) {
    /** The held interactions' bits. */
    val flags: ActivityFlags = ActivityFlags()
}

class ActivityFlags {
    val state = mutableIntStateOf(0)

    fun setValue(value: Int) {
        state.intValue = value
    }
}

/** The interactions' source (an interaction source's flow of presses, hovers and focus). */
class ActivitySource {
    val events = MutableSharedFlow<ActivityEvent>(extraBufferCapacity = 16)
}
