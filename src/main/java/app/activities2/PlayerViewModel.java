package app.activities2;

import androidx.lifecycle.ViewModel;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerViewModel extends ViewModel {
    public ExoPlayer player;

    @Override
    public final void e() {
        ExoPlayer current = this.player;
        if (current != null) {
            current.F0();
        }

        ExoPlayer again = this.player;
        if (again != null) {
            again.t0();
        }

    }
}
