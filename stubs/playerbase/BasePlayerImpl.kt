// Stand-in for Media3's BasePlayer as app.app.beatmap.CursorUtil.playRestVideo reads it (its window is protected in the
// library): a forwarding player with its own Timeline.Window to read windows into.
package playerbase

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.Timeline

abstract class BasePlayerImpl(player: Player) : ForwardingPlayer(player) {
    val window = Timeline.Window()
}
