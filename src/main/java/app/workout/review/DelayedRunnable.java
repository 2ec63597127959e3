/*
 * Toggles a RotationMonitor: mode 0 sets its trigger to true and turns its rotation listener off,
 * and other modes turn the listener back on.
 */
package app.workout.review;

import app.coroutine4.EventLiveData;
import monitor.RotationMonitor;

public final class DelayedRunnable implements Runnable {
    public final RotationMonitor holder;
    public final int mode;

    public DelayedRunnable(RotationMonitor holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                RotationMonitor snapshot = this.holder;
                snapshot.trigger.setValue(Boolean.TRUE);
                snapshot.rotationListener.disable();
                return;
            }
            default: {
                RotationListener rotationListener = this.holder.rotationListener;
                // Resetting to 0 makes the listener's next portrait (1) or landscape (2) reading
                // count as a change, so the monitor can be notified again.
                rotationListener.lastOrientation = 0;
                rotationListener.enable();
                return;
            }
        }
    }
}
