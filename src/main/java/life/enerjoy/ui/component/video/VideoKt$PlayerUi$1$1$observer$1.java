/*
 * Ties a video player to its host's lifecycle. On pause it stops playback, and on resume it
 * restarts playback only if this observer was the one that paused it. The shared boolean flag
 * records that, so a video the user had already paused stays paused after resume.
 */
package life.enerjoy.ui.component.video;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import runtime.BooleanHolder;

final class VideoKt$PlayerUi$1$1$observer$1 implements LifecycleEventObserver {
    public final BooleanHolder $pauseState;
    public final PlayerHolder $player;

    public VideoKt$PlayerUi$1$1$observer$1(PlayerHolder playerHolder, BooleanHolder booleanHolder) {
        this.$player = playerHolder;
        this.$pauseState = booleanHolder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (event) {
            case ON_PAUSE: {
                // playback.VideoPlayer names no class Java sees: the held player is Media3's Player.
                androidx.media3.common.Player videoPlayer = (androidx.media3.common.Player) this.$player.player;
                // The flag is set only when the player was actually playing; ON_RESUME relies on
                // it to tell a lifecycle pause from a user pause.
                if (videoPlayer.isPlaying()) {
                    this.$pauseState.value = true;
                    videoPlayer.pause();
                }
                break;
            }
            case ON_RESUME:
                // The flag is cleared after play, so a second ON_RESUME without a pause in between
                // does nothing.
                if (this.$pauseState.value) {
                    ((androidx.media3.common.Player) this.$player.player).play();
                    this.$pauseState.value = false;
                }
                break;
            // Every other event, including ON_STOP and ON_DESTROY, leaves the player and the flag
            // untouched.
            default:
                break;
        }
    }
}
