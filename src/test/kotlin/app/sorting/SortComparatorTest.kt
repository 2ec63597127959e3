package app.sorting

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/** The orderings that the event file store and the app's lists sort with. */
class SortComparatorTest {
    private fun names(kind: Int, vararg names: String) =
        names.map { File(it) }.sortedWith(SortComparator(kind)).map { it.name }

    @Test
    fun eventFilesSortByNameNewestFirstOrByCounterIgnoringTheFlag() {
        assertEquals(listOf("event0000000010", "event0000000002", "event0000000001"),
            names(24, "event0000000002", "event0000000010", "event0000000001"))
        // Only "event" and the 10-digit counter count: a flagged file ("_") keeps its counter's place.
        assertEquals(listOf("event0000000001", "event0000000002_", "event0000000003"),
            names(25, "event0000000003", "event0000000002_", "event0000000001"))
        assertEquals(0, SortComparator(25).compare(File("event0000000007_"), File("event0000000007")))
    }

    @Test
    fun unsetValuesAndClockTimesOrder() {
        // -1 (unset) goes first; other values ascend.
        assertEquals(listOf(-1, 2, 5, 9), listOf(9, 2, -1, 5).sortedWith(SortComparator(3)))
        // By the hour before the colon, so 10:30 comes after 9:00.
        assertEquals(listOf("9:00", "10:30", "11:15"), listOf("10:30", "11:15", "9:00").sortedWith(SortComparator(18)))
        // Spans order by length: (2, 10) spans 8, (0, 12) spans 12.
        assertEquals(listOf(2 to 10, 0 to 12), listOf(0 to 12, 2 to 10).sortedWith(SortComparator(12)))
    }
}
