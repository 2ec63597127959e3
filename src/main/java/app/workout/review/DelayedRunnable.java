package app.workout.review;

import app.coroutine4.EventLiveData;
import app.db.query.BlurSnapshot;

public final class DelayedRunnable implements Runnable {
    public final BlurSnapshot holder;
    public final int mode;

    public DelayedRunnable(BlurSnapshot holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            // Mode 0 publishes TRUE and then stops orientation updates.
            case 0: {
                BlurSnapshot snapshot = this.holder;
                ((EventLiveData) snapshot.trigger).setValue(Boolean.TRUE);
                ((RotationListener) snapshot.bitmap).disable();
                return;
            }
            default: {
                RotationListener rotationListener = (RotationListener) this.holder.bitmap;
                // Resetting lastOrientation to 0 makes the first reading after enable() count as a
                // change.
                rotationListener.lastOrientation = 0;
                rotationListener.enable();
                return;
            }
        }
    }
}
