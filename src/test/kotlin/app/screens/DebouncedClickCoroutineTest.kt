/*
 * Runs DebouncedClickCoroutine against a WorkoutSelectViewModel and checks that it posts a pending
 * state in both cases. It posts the pending slot only when the model's last emit time is not
 * recent.
 */
package app.screens

import android.os.Looper
import app.workout4.WorkoutSelectViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebouncedClickCoroutineTest {
    private fun run(viewModel: WorkoutSelectViewModel) {
        runBlocking { DebouncedClickCoroutine(viewModel) }
        // This runs whatever the call queued on the main looper before the assertions read the
        // values.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun postsTheSlotOnlyWhenNothingWasEmittedWithin700Ms() {
        val idle = WorkoutSelectViewModel()
        run(idle)
        assertEquals(Unit, idle.pendingStates.value)
        assertEquals(Unit, idle.pendingSlots.value)

        // An emit stamped at the moment of the check holds the slot back (the state still posts).
        val busy = WorkoutSelectViewModel()
        // A stamp 2000 ms ahead of now keeps now minus the stamp under 700 ms whenever the check
        // runs, so the slot stays null and the stamp is left unchanged.
        val stamp = System.currentTimeMillis() + 2000L
        busy.lastEmitMillis = stamp
        run(busy)
        assertEquals(Unit, busy.pendingStates.value)
        assertNull(busy.pendingSlots.value)
        assertEquals(stamp, busy.lastEmitMillis)
    }
}
