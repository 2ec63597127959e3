/*
 * When the player reaches its end, this loads a completion sound into the PlayerViewModel's
 * player, once per listener.
 */
package app.activities2;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerListener implements Player.Listener {
    public boolean played;

    public final PlayerViewModel player;

    public PlayerListener(PlayerViewModel player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // 4 is Player.STATE_ENDED. The played flag limits this to the first end; when the
        // completion sound itself ends, played is already true, so the sound is not queued again
        // in a loop.
        if (i == 4) {
            boolean played = this.played;
            if (!played) {
                this.played = true;
                PlayerViewModel playerViewModel = player;

                Player playerDelegate = playerViewModel.player;
                if (playerDelegate != null) {
                    playerDelegate.setMediaItem(MediaItem.fromUri(Uri.parse("asset://android_asset/Sounds/player_done.mp3")));
                }

                ExoPlayer audioPlayer = playerViewModel.player;
                if (audioPlayer != null) {
                    // prepare loads the new item; whether it starts playing depends on the
                    // player's playWhenReady setting, which is not touched here.
                    audioPlayer.prepare();
                }
            }
        }

    }
}
