/*
 * Runs one timed step on a shared counter. Branch 0 waits one second and then decrements the
 * counter once if it is positive, so 3 becomes 2, and at 0 it returns at once. Any other branch
 * waits 500 ms and sets the counter to 1.
 */
package app.guide

import androidx.compose.runtime.MutableIntState
import app.ui.path.illustration as pathIllustration

class CounterDelayCoroutine(
    private val branch: Int,
    private val counter: MutableIntState,
) {
    suspend fun invokeSuspend() {
        when (branch) {
            0 -> {
                if (counter.intValue > 0) {
                    kotlinx.coroutines.delay(1000)
                    counter.intValue = counter.intValue - 1
                }
            }

            else -> {
                kotlinx.coroutines.delay(500)
                val illustration = pathIllustration
                counter.intValue = 1
            }
        }
    }
}
