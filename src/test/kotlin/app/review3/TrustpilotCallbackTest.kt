/*
 * Checks that TrustpilotCallback writes each selected answer into the given state and passes it to
 * its callback only when it differs from the state's current value.
 */
package app.review3

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrustpilotCallbackTest {
    @Test
    fun anAnswerIsPassedOnOnlyWhenItChanges() {
        val state = mutableStateOf<Any?>(null)
        val received = mutableListOf<Any?>()
        val select = TrustpilotCallback(state) { received.add(it) }
        // LoveIt twice, then NotReally: the repeated LoveIt matches the state and is dropped, so
        // two answers arrive.
        select(TrustpilotAnswer.LoveIt)
        select(TrustpilotAnswer.LoveIt)
        select(TrustpilotAnswer.NotReally)
        assertEquals(listOf<Any?>(TrustpilotAnswer.LoveIt, TrustpilotAnswer.NotReally), received)
        assertEquals(TrustpilotAnswer.NotReally, state.value)
    }
}
