/*
 * FrameState carrying an index and a landscape flag, both fixed at construction.
 */
package app.workout.review;

public final class WorkoutStateFlags extends FrameState {

    public final boolean landscape;
    public final int index;

    public WorkoutStateFlags(int index, boolean landscape) {
        this.landscape = landscape;
        this.index = index;
    }

}
