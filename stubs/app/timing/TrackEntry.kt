package app.timing

import androidx.media3.extractor.text.CuesWithTiming

// Media3's CuesWithTiming (the cues of one subtitle sample with their start and end).
typealias TrackEntry = CuesWithTiming

val CuesWithTiming.startTime: Long get() = startTimeUs
val CuesWithTiming.endTime: Long get() = endTimeUs
val CuesWithTiming.item get() = cues
