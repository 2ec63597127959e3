// Stand-in for Media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker (private in the library), as
// app.sync.pipeline.TaskRunnable kind 3 updates it: the queue of media periods, the playing, reading and current one,
// and the timeline that holds each of them.
package support

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import com.google.common.collect.ImmutableList

class PeriodQueueTracker(@JvmField val period: Timeline.Period) {
    @JvmField var queue: ImmutableList<Any?> = ImmutableList.of()
    @JvmField var playingPeriod: MediaPeriodId? = null
    @JvmField var readingPeriod: MediaPeriodId? = null
    @JvmField var currentPeriod: MediaPeriodId? = null
    @JvmField var timelines: Map<MediaPeriodId, Timeline> = emptyMap()

    /** Keeps, for each known period that the timeline holds, that timeline. */
    fun updateTimelines(timeline: Timeline) {
        val map = LinkedHashMap<MediaPeriodId, Timeline>()
        val known = ArrayList<Any?>(queue)
        known.add(playingPeriod)
        known.add(readingPeriod)
        known.add(currentPeriod)
        for (id in known) {
            if (id is MediaPeriodId && timeline.getIndexOfPeriod(id.periodUid) != C.INDEX_UNSET) map[id] = timeline
        }
        timelines = map
    }

    companion object {
        /** The queued period that the player plays now (by its period uid); null when none matches. */
        @JvmStatic
        fun findCurrentPeriod(player: Any?, queue: ImmutableList<Any?>, playingPeriod: MediaPeriodId?, period: Timeline.Period): MediaPeriodId? {
            val exo = (player as? playback.PlayerImpl)?.player ?: return playingPeriod
            val timeline = exo.currentTimeline
            if (timeline.isEmpty) return null
            val uid = timeline.getPeriod(exo.currentPeriodIndex, period, true).uid
            for (id in queue) {
                if (id is MediaPeriodId && id.periodUid == uid) return id
            }
            return if (playingPeriod != null && playingPeriod.periodUid == uid) playingPeriod else null
        }
    }
}
