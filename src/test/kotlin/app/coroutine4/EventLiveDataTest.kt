package app.coroutine4

import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventLiveDataTest {
    /** Mode 2 (PremiumState.pendingState's): an event goes once to every observer, and none is replayed to a late one. */
    @Test
    fun multiObserverEventsReachEachObserverOnceWithoutReplay() {
        val events = EventLiveData<String>(2)
        val first = mutableListOf<String>()
        val firstObserver = Observer<String> { first.add(it) }
        events.observeForever(firstObserver)
        events.observeForever(firstObserver)
        events.setValue("vip")
        val late = mutableListOf<String>()
        events.observeForever { late.add(it) }
        events.setValue("expired")
        assertEquals(listOf("vip", "expired"), first)
        assertEquals(listOf("expired"), late)
    }
}
