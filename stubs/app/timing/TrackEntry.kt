/*
 * Reads media3 CuesWithTiming's microsecond start, end and cues.
 */
package app.timing

import androidx.media3.extractor.text.CuesWithTiming

val CuesWithTiming.startTime: Long get() = startTimeUs
val CuesWithTiming.endTime: Long get() = endTimeUs
val CuesWithTiming.item get() = cues
