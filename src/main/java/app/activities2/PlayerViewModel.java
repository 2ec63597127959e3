/*
 * Owns an optional ExoPlayer and, when the ViewModel is cleared, stops it and then releases it; a
 * null player is skipped.
 */
package app.activities2;

import androidx.lifecycle.ViewModel;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerViewModel extends ViewModel {
    public ExoPlayer player;

    @Override
    protected final void onCleared() {
        ExoPlayer current = this.player;
        if (current != null) {
            current.stop();
        }

        ExoPlayer again = this.player;
        if (again != null) {
            again.release();
        }

    }
}
