/*
 * Routes a boolean player result to one of two receivers, chosen by kind. Kind 0 starts a
 * coroutine Job, and only on true. Any other kind calls sampleStatisticsPlayback on a
 * WorkoutPlayViewModel whatever the flag.
 */
package app.media;

import kotlinx.coroutines.Job;
import player.PlayerListener;
import app.activities2.WorkoutPlayViewModel;

public final class BooleanCallback implements PlayerListener {

    public final int kind;

    public final Object receiver;

    /**
     * The receiver must match the cast that onResult applies for this kind, or onResult throws
     * ClassCastException.
     */
    public BooleanCallback(Object obj, int kind) {
        this.kind = kind;
        this.receiver = obj;
    }

    @Override
    public final void onResult(boolean z) {
        switch (this.kind) {
            case 0:
                if (z) {
                    ((Job) this.receiver).start();
                }
                return;
            default:
                ((WorkoutPlayViewModel) this.receiver).sampleStatisticsPlayback();
                return;
        }
    }
}
