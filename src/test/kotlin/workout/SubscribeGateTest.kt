/*
 * Checks that OnSubscribeChanged runs its pending Runnable only on true, only once, and then
 * clears the reference.
 */
package workout

import life.enerjoy.justfit.module.workout.home.OnSubscribeChanged
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.jvm.internal.Ref

class SubscribeGateTest {
    @Test
    fun thePendingWorkoutOpensOnceWhenTheUserSubscribes() {
        var runs = 0
        val pending = Ref.ObjectRef<Runnable>().apply { element = Runnable { runs++ } }
        val gate = OnSubscribeChanged(pending)
        gate.invoke(false)
        assertEquals(0, runs)
        gate.invoke(true)
        // The element was cleared by the first true, so this call runs nothing and runs stays 1.
        gate.invoke(true)
        assertEquals(1, runs)
        assertNull(pending.element)
    }
}
