/*
 * Player listener shared by two players and chosen by variant: variant 0 drives MusicPlayer, and
 * any other value drives SoundManager's sound player. For music, a change in playing republishes
 * MusicPlayer state, and an ended playback moves on to the next track. For sounds, a change in
 * playing updates the volume. When a sound ends, any pending asset path is loaded into the sound
 * player as a new source and prepared, and the path is then cleared.
 */
package app.workout2;

import java.util.Collections;
import java.util.List;

import androidx.media3.exoplayer.ExoPlayer;
import app.helpers.AppUtils;
import app.media.PlayerListener;
import androidx.media3.exoplayer.source.MediaSource;
import q3.B_2Kt;
import app.workout.review.SoundManager;
import kotlin.collections.CollectionsKt;

public final class MusicPlaybackCallback implements PlayerListener {
    public final int variant;

    public MusicPlaybackCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onPlayingChanged(boolean playing) {
        switch (this.variant) {
            case 0:
                {
                    MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
                    // publishState is static, so the INSTANCE read above it plays no part in the
                    // call.
                    MusicPlayer.publishState();
                    return;
                }
            default:
                SoundManager.INSTANCE.updateVolume();
                return;
        }
    }

    @Override
    public final void onPlaybackState(int state) {
        switch (this.variant) {
            case 0:
                // State 4 means playback has ended.
                if (state == 4) {
                    MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
                    // Reaching the end advances to the next track instead of publishing state.
                    // Every other playback state republishes.
                    MusicPlayer.INSTANCE.next();
                } else {
                    MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
                    MusicPlayer.publishState();
                }
                return;
            default:
                if (state == 4) {
                    // The pending path is read once and loaded only if it is non-null.
                    String pendingPath = SoundManager.INSTANCE.getPendingAssetPath();
                    if (pendingPath != null) {
                        // The single path is wrapped as a one-item list for
                        // createConcatenatedSource, and the resulting source is wrapped again in a
                        // one-element list.
                        MediaSource source = AppUtils.createConcatenatedSource(CollectionsKt.listOf(pendingPath));
                        ExoPlayer soundPlayer = (ExoPlayer) SoundManager.INSTANCE.getSoundPlayer();
                        B_2Kt.L0(soundPlayer);
                        List list = Collections.singletonList(source);
                        B_2Kt.L0(soundPlayer);
                        B_2Kt.L0(soundPlayer);
                        B_2Kt.x0(soundPlayer, -1, -9223372036854775807L, list, true);
                        ((ExoPlayer) SoundManager.INSTANCE.getSoundPlayer()).prepare();
                    }
                    // The path is cleared whenever playback ends, whether or not one was waiting,
                    // so an asset is loaded at most once.
                    SoundManager.INSTANCE.setPendingAssetPath(null);
                }
                return;
        }
    }
}
