// Stand-in: Media3's ExoPlayerImpl internals (package-private in the library, so no alias can reach them),
// declared as PlayerDelegate's BasePlayer part calls them on `this as AudioPlayer`. The player engine is not
// rebuilt: nothing in the app implements AudioPlayer (PlayerDelegate's players are Media3's own ExoPlayer).
package player

import android.util.Pair
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ShuffleOrder
import util.HandlerWrapper

/**
 * Describes player state and calls through an interface, with a four-field PlaybackInfo and a
 * timeline that joins the holders' timelines one after another.
 */
interface AudioPlayer {
    var repeatMode: Int
    var shuffleModeEnabled: Boolean
    val maxSeekToPreviousPositionMs: Long
    val mediaSourceHolders: ArrayList<Any?>
    val playbackInfo: PlaybackInfo
    var pendingOperationAcks: Int
    var shuffleOrder: ShuffleOrder
    val period: Timeline.Period
    val internalPlayer: InternalPlayer
    val availableCommands: AvailableCommands

    fun verifyApplicationThread()
    fun setPlayWhenReady(playWhenReady: Boolean)
    fun getPlayWhenReady(): Boolean
    fun getPlaybackState(): Int
    fun getCurrentPositionMs(): Long
    fun getDurationMs(): Long
    fun getCurrentTimeline(): Timeline
    fun isPlayingAd(): Boolean
    fun getCurrentMediaItemIndex(): Int
    fun createMediaSources(mediaItems: List<MediaItem>): List<MediaSource>
    fun setMediaSourcesInternal(startWindowIndex: Int, startPositionMs: Long, mediaSources: List<MediaSource>, resetToDefaultPosition: Boolean)
    fun getCurrentWindowIndexInternal(playbackInfo: PlaybackInfo): Int
    fun getContentPositionInternal(playbackInfo: PlaybackInfo): Long
    fun getCurrentPositionUs(playbackInfo: PlaybackInfo): Long
    fun resolvePeriodPosition(timeline: Timeline, windowIndex: Int, windowPositionMs: Long): Pair<Any?, Long?>
    fun maskTimeline(playbackInfo: PlaybackInfo, timeline: Timeline, periodPositionUs: Pair<out Any?, out Long?>): PlaybackInfo
    fun updatePlaybackInfo(
        playbackInfo: PlaybackInfo,
        positionDiscontinuityReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        ignored: Int,
        repeatCurrentMediaItem: Boolean
    )

    /**
     * The copy keeps only timeline, period id, state and suppression reason, whereas Media3's
     * PlaybackInfo also carries positions, loading, errors and more, which its copy with a new
     * state keeps.
     */
    companion object {
        /** A copy of [playbackInfo] in [playbackState]. */
        @JvmStatic
        fun maskPlaybackState(playbackInfo: PlaybackInfo, playbackState: Int): PlaybackInfo =
            PlaybackInfo(playbackInfo.timeline, playbackInfo.periodId, playbackState, playbackInfo.suppressionReason)
    }
}

/** The player's playback state: timeline, period, state and suppression reason. */
class PlaybackInfo(
    @JvmField val timeline: Timeline,
    @JvmField val periodId: PeriodId,
    @JvmField val playbackState: Int,
    @JvmField val suppressionReason: Int
)

class PeriodId(@JvmField val periodUid: Any)

class InternalPlayer(@JvmField val handler: HandlerWrapper)

class AvailableCommands(@JvmField val commands: Commands)

class Commands(@JvmField val flags: android.util.SparseBooleanArray)

/**
 * The playlist timeline: the holders' timelines one after another (each holder is a media source's
 * [Timeline]); a period's uid is (holder index, the holder's period uid).
 */
class ShuffledTimeline(@JvmField val holders: List<Any?>, @JvmField val shuffleOrder: ShuffleOrder) : Timeline() {
    /**
     * A period uid here is Pair(holder index, child uid), whereas Media3's playlist timeline keys
     * periods by each holder's own uid. The shuffle order is never read, so with shuffle on, next
     * and previous windows follow list order here, unlike Media3, which follows the shuffle order.
     */
    private fun child(i: Int) = holders[i] as Timeline

    override fun getWindowCount(): Int = holders.indices.sumOf { child(it).windowCount }

    override fun getPeriodCount(): Int = holders.indices.sumOf { child(it).periodCount }

    override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        var windows = 0
        var periods = 0
        for (i in holders.indices) {
            val timeline = child(i)
            if (windowIndex < windows + timeline.windowCount) {
                timeline.getWindow(windowIndex - windows, window, defaultPositionProjectionUs)
                window.firstPeriodIndex += periods
                window.lastPeriodIndex += periods
                return window
            }
            windows += timeline.windowCount
            periods += timeline.periodCount
        }
        throw IndexOutOfBoundsException("window $windowIndex")
    }

    override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean): Period {
        var windows = 0
        var periods = 0
        for (i in holders.indices) {
            val timeline = child(i)
            if (periodIndex < periods + timeline.periodCount) {
                timeline.getPeriod(periodIndex - periods, period, setIds)
                period.windowIndex += windows
                if (setIds) period.uid = Pair.create(i, period.uid)
                return period
            }
            windows += timeline.windowCount
            periods += timeline.periodCount
        }
        throw IndexOutOfBoundsException("period $periodIndex")
    }

    override fun getIndexOfPeriod(uid: Any): Int {
        if (uid !is Pair<*, *>) return C_INDEX_UNSET
        val holder = uid.first as? Int ?: return C_INDEX_UNSET
        if (holder !in holders.indices) return C_INDEX_UNSET
        val index = child(holder).getIndexOfPeriod(uid.second ?: return C_INDEX_UNSET)
        if (index == C_INDEX_UNSET) return C_INDEX_UNSET
        return (0 until holder).sumOf { child(it).periodCount } + index
    }

    override fun getUidOfPeriod(periodIndex: Int): Any = getPeriod(periodIndex, Period(), true).uid!!

    private companion object {
        const val C_INDEX_UNSET = -1
    }
}

/** A period uid that the caller holds as nullable: no uid is no period (C.INDEX_UNSET). */
fun ShuffledTimeline.getIndexOfPeriod(uid: Any?): Int = if (uid == null) -1 else getIndexOfPeriod(uid)
