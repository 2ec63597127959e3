/*
 * One-shot layout listener: on its first layout change it unregisters itself from the view and
 * asks a WorkoutPlayFragment to recompute its control frames. Tags 0 through 3 all behave the
 * same. The fragment is stored as Object and cast on use, so any other type fails with a
 * ClassCastException at that point. Any other tag throws a NullPointerException from throw null.
 */
package app.workout.review;

import android.view.View;

import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment;

public final class WorkoutPlayLayoutListener implements View.OnLayoutChangeListener {
    public final int tag;
    public final Object fragment;

    public WorkoutPlayLayoutListener(Object fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (tag) {
            case 0:
                // Removing the listener first makes it fire once; without this, every later layout
                // pass would call updateControlFrames again.
                view.removeOnLayoutChangeListener(this);
                ((WorkoutPlayFragment) fragment).updateControlFrames();
                return;
            case 1:
                view.removeOnLayoutChangeListener(this);
                ((WorkoutPlayFragment) fragment).updateControlFrames();
                return;
            case 2:
                view.removeOnLayoutChangeListener(this);
                ((WorkoutPlayFragment) fragment).updateControlFrames();
                return;
            case 3:
                view.removeOnLayoutChangeListener(this);
                ((WorkoutPlayFragment) fragment).updateControlFrames();
                return;
            default:
                throw null;
        }
    }
}
