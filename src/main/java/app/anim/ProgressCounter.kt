/*
 * Waits 500 ms, then sets state to 0 through 4, 66 ms apart, ending at 4.
 */
package app.anim

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ProgressCounter(state: MutableState<Int>) {
    delay(500)
    for (i in 0..4) {
        state.value = i
        delay(66)
    }
}
