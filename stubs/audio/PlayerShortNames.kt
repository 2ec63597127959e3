// Library names: Media3 Player members under the short names that compiled code calls (app.compose3.LambdaDispatcher
// kind 2, the music seek bar): i0() = getDuration, A() = isPlaying, M(command, positionMs) = BasePlayer's
// seekToCurrentItem (command 5, COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM), that is seekTo(positionMs). `import audio.i0` etc.
package audio

import androidx.media3.common.Player

fun Player.i0(): Long = getDuration()

fun Player.A(): Boolean = isPlaying()

@Suppress("UNUSED_PARAMETER")
fun Player.M(command: Int, positionMs: Long) = seekTo(positionMs)
