package app.segments

import app.collect.Conversions
import app.timing.TrackEntry

// Media3's CuesResolver (package-private there): addEntry = addCues, getSegmentAt = getCuesAtTimeUs,
// getSyncTime = getPreviousCueChangeTimeUs, nextStartAfter = getNextCueChangeTimeUs,
// trimBefore = discardCuesBeforeTimeUs.
interface SegmentIndex {
    fun addEntry(entry: TrackEntry, type: Long): Boolean
    fun getSegmentAt(type: Long): Conversions
    fun trimBefore(until: Long)
    fun getSyncTime(type: Long): Long
    fun nextStartAfter(l: Long): Long
    fun clear()
}
