// Stands in for the internal interaction-state holder that StepCollector's last kind updates: the bits of the interactions
// still held (focus 1, hover 2, press 4) as a Compose int state.
package state

import androidx.compose.runtime.mutableIntStateOf

class ActivityState {
    /** The held interactions' bits. */
    val flags: ActivityFlags = ActivityFlags()
}

class ActivityFlags {
    val state = mutableIntStateOf(0)

    fun setValue(value: Int) {
        state.intValue = value
    }
}
