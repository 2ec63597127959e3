/*
 * Pins down the delivery modes of EventLiveData, chosen by the constructor number. Mode 4 hands a
 * value to one observer once, and mode 2 queues values set while an observer is inactive. Mode 3
 * skips values set before an observer arrives, and mode 1 takes sources through addSource. Owners
 * set their registry's state directly, so each test controls when its observers are active.
 */
package app.coroutine4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventLiveDataTest {
    /**
     * createUnsafe lets the test move states without the main-thread check; the state is set at
     * construction, so an owner starts as RESUMED or CREATED.
     */
    private class Owner(state: Lifecycle.State) : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = state }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun oneTimeEventReachesOneObserverOnce() {
        val event = EventLiveData<String>(4)
        val seen = ArrayList<String>()
        event.observe(Owner(Lifecycle.State.RESUMED)) { seen += "a:$it" }
        event.value = "saved"
        // The first observer has already consumed the value, so this second observer gets nothing.
        event.observe(Owner(Lifecycle.State.RESUMED)) { seen += "b:$it" }
        assertEquals(listOf("a:saved"), seen)
    }

    @Test
    fun singleModeKeepsTheValuesSetWhileAnObserverWasStopped() {
        val event = EventLiveData<Int>(2)
        val owner = Owner(Lifecycle.State.CREATED)
        val seen = ArrayList<Int>()
        event.observe(owner) { seen += it }
        event.value = 1
        event.value = 2
        // Moving to RESUMED activates the observer, which then gets 1 and 2 in order before 3,
        // where plain LiveData would hand over only the latest value.
        owner.registry.currentState = Lifecycle.State.RESUMED
        event.value = 3
        assertEquals(listOf(1, 2, 3), seen)
    }

    @Test
    fun versionModeDoesNotReplayToNewObservers() {
        val event = EventLiveData<String>(3)
        event.value = "old"
        val seen = ArrayList<String>()
        event.observe(Owner(Lifecycle.State.RESUMED)) { seen += it }
        event.value = "new"
        assertEquals(listOf("new"), seen)
    }

    @Test
    fun mergedSourcesFollowTheirSourcesWhileActive() {
        val merged = EventLiveData<Int>(1)
        val source = MutableLiveData(1)
        merged.addSource(source) { merged.value = it * 10 }
        val seen = ArrayList<Int>()
        val owner = Owner(Lifecycle.State.RESUMED)
        merged.observe(owner) { seen += it }
        source.value = 2
        // Once DESTROYED, the observer is removed, so 3 never reaches seen; the source's starting
        // 1 and then 2 arrive as 10 and 20.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        source.value = 3
        assertEquals(listOf(10, 20), seen)
    }
}
