package app.segments

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CuesWithTiming
import com.google.common.collect.ImmutableList

// Media3's CuesResolver (package-private there): addEntry = addCues, getSegmentAt = getCuesAtTimeUs,
// getSyncTime = getPreviousCueChangeTimeUs, nextStartAfter = getNextCueChangeTimeUs,
// trimBefore = discardCuesBeforeTimeUs.
interface SegmentIndex {
    fun addEntry(entry: CuesWithTiming, type: Long): Boolean
    fun getSegmentAt(type: Long): ImmutableList<Cue>
    fun trimBefore(until: Long)
    fun getSyncTime(type: Long): Long
    fun nextStartAfter(l: Long): Long
    fun clear()
}
