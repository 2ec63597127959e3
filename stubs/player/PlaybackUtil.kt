// Stand-in: Media3's ExoPlayerImplInternal.resolveSubsequentPeriod (package-private): the window of the first
// period after oldPeriodUid's in the old timeline that the new timeline still holds, or -1.
package player

import androidx.media3.common.Timeline

object PlaybackUtil {
    @JvmStatic
    fun resolveSubsequentPeriod(
        window: Timeline.Window?,
        period: Timeline.Period,
        repeatMode: Int,
        shuffleModeEnabled: Boolean,
        oldPeriodUid: Any?,
        oldTimeline: Timeline,
        newTimeline: Timeline
    ): Int {
        val w = window ?: Timeline.Window()
        var oldPeriodIndex = oldTimeline.getIndexOfPeriod(oldPeriodUid ?: return -1)
        val maxIterations = oldTimeline.periodCount
        var newPeriodIndex = -1
        var i = 0
        while (i < maxIterations && newPeriodIndex == -1) {
            oldPeriodIndex = oldTimeline.getNextPeriodIndex(oldPeriodIndex, period, w, repeatMode, shuffleModeEnabled)
            if (oldPeriodIndex == -1) break
            newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(oldPeriodIndex))
            i++
        }
        return if (newPeriodIndex == -1) -1 else newTimeline.getPeriod(newPeriodIndex, period).windowIndex
    }
}
