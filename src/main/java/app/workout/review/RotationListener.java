/*
 * Turns raw sensor degrees into a rotation of 0, 90, 180 or 270 and reduces that to portrait or
 * landscape. When that changes, and the attached monitor allows auto-rotate and expects that
 * orientation, the monitor's pending task is posted after 500 ms.
 */
package app.workout.review;

import android.content.Context;
import android.os.Handler;
import android.view.OrientationEventListener;

import monitor.RotationMonitor;

public final class RotationListener extends OrientationEventListener {
    public int rotation;
    public RotationMonitor pendingRunner;
    public int lastOrientation;

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        // -1 is the unknown-orientation reading, given for example when the device lies flat.
        if (orientation == -1) {
            return;
        }
        // Exactly 45, 135, 225 or 315 fall in no range, so rotation keeps its earlier value. For
        // example, 100 gives 90 and 320 gives 0.
        if (orientation < 45 || orientation > 315) {
            this.rotation = 0;
        } else if (orientation > 45 && orientation < 135) {
            this.rotation = 90;
        } else if (orientation > 135 && orientation < 225) {
            this.rotation = 180;
        } else if (orientation > 225 && orientation < 315) {
            this.rotation = 270;
        }
        // 1 = portrait, 2 = landscape
        int horizontalOrientation = 0;
        switch (this.rotation) {
            case 0:
            case 180:
                horizontalOrientation = 1;
                break;
            case 90:
            case 270:
                horizontalOrientation = 2;
                break;
        }
        // Only a change fires: two landscape readings in a row, such as 90 then 270, post nothing.
        if (horizontalOrientation != 0 && horizontalOrientation != this.lastOrientation) {
            this.lastOrientation = horizontalOrientation;
            if (this.pendingRunner != null && this.pendingRunner.isAutoRotateEnabled()) {
                RotationMonitor runner = this.pendingRunner;
                if (runner.flags == horizontalOrientation) {
                    runner.handler.postDelayed(runner.pendingTask, 500L);
                }
            }
        }
    }

    public RotationListener(Context context, int rate) {
        super(context, rate);
    }
}
