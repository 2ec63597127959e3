package app.media;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.lifecycle.Lifecycle;
import androidx.compose.runtime.DisposableEffectResult;

// Stops and releases the player, detaches the lifecycle handler and frees the bitmap on disposal.
public final class BitmapRecycler implements DisposableEffectResult {

    public final PlayerController $request;

    public final Lifecycle $lifecycleOwner;

    public final LifecycleEventHandler $backgroundSource;

    public final Bitmap $result;

    public BitmapRecycler(PlayerController playerController, Lifecycle playerDelegate, LifecycleEventHandler lifecycleEventHandler, Bitmap bitmap) {
        this.$request = playerController;
        this.$lifecycleOwner = playerDelegate;
        this.$backgroundSource = lifecycleEventHandler;
        this.$result = bitmap;
    }

    @Override
    public final void dispose() {
        // The player is stopped before release; $request.player must be non-null here.
        ExoPlayer player = this.$request.player;
        player.stop();
        player.release();
        // The handler leaves the lifecycle it was added to (account.login.ComposeLambda kind 22) only after the player is
        // released.
        this.$lifecycleOwner.removeObserver(this.$backgroundSource);
        Bitmap src = this.$result;
        // The bitmap may be null; it is recycled last.
        if (src != null) {
            src.recycle();
        }
    }
}
