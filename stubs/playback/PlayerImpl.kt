// Stand-in for Media3's ExoPlayerImpl internals (package-private) that app.app.beatmap.CursorUtil.playRestVideo calls,
// handed on to the public ExoPlayer: timeline, current item, thread check, media items in place of media sources.
package playback

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import playerbase.BasePlayerImpl

class PlayerImpl(val player: ExoPlayer) : BasePlayerImpl(player) {
    fun getTimeline(): Timeline = player.currentTimeline

    fun currentTimeline(): Timeline = player.currentTimeline

    fun currentIndex(): Int = player.currentMediaItemIndex

    fun currentPosition(): Long = player.currentPosition

    fun checkThread() {
        check(Looper.myLooper() == player.applicationLooper) { "Player is accessed on the wrong thread" }
    }

    fun createSources(items: List<MediaItem>): List<MediaItem> = items

    @Suppress("UNUSED_PARAMETER")
    fun setSourcesInternal(startIndex: Int, startPosition: Long, sources: List<MediaItem>, resetToDefaultPosition: Boolean) {
        player.setMediaItems(sources, startIndex, startPosition)
    }
}
