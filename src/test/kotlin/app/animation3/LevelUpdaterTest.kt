package app.animation3

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The guide video page's level counters (SubscribeGuideVideoFragment runs LevelUpdater as its player effect). */
class LevelUpdaterTest {
    @Test
    fun elapsedTimeCascadesTheCountersForwardAndNeverBack() {
        val elapsed = mutableStateOf<Any?>(7000L)
        val counters = List(7) { mutableIntStateOf(0) }
        @Suppress("UNCHECKED_CAST")
        val update = LevelUpdater(elapsed, counters[0], counters[1], counters[2], counters[3], counters[4], counters[5], counters[6], null)
            as suspend (CoroutineScope) -> Any?
        fun levelsAt(time: Long): List<Int> {
            elapsed.value = time
            runBlocking { update(this) }
            return counters.map { it.intValue }
        }

        // One pass from all zeros climbs every threshold up to 7000 ms.
        assertEquals(listOf(3, 2, 3, 2, 0, 0, 0), levelsAt(7000L))
        // An earlier time moves nothing back.
        assertEquals(listOf(3, 2, 3, 2, 0, 0, 0), levelsAt(1000L))
        // 9600 ms: the fourth counter passes 8766 and 9533, the fifth starts at 8800.
        assertEquals(listOf(3, 2, 3, 4, 1, 0, 0), levelsAt(9600L))
    }
}
