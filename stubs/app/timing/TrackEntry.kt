package app.timing

import androidx.media3.extractor.text.CuesWithTiming

// Media3's CuesWithTiming (the cues of one subtitle sample with their start and end).
typealias TrackEntry = CuesWithTiming

val TrackEntry.startTime: Long get() = startTimeUs
val TrackEntry.endTime: Long get() = endTimeUs
val TrackEntry.item get() = cues
