/*
 * Collects workouts from a flow into a WorkoutPlayFragment and ignores null emissions. Tag 0 loads
 * the workout into the play view model, together with a tag 2 WorkoutPlayLambda that copies
 * prev/next navigation into the workout view model. Any other tag calls bindWorkout instead. emit
 * returns Unit directly and does not suspend.
 */
package app.workout.review;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import app.workout.Workout;
import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment;

public final class WorkoutPlayCollector implements FlowCollector {
    public final int tag;
    public final WorkoutPlayFragment fragment;

    public WorkoutPlayCollector(WorkoutPlayFragment workoutPlayFragment, int tag) {
        this.tag = tag;
        this.fragment = workoutPlayFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.tag) {
            case 0: {
                Workout workout = (Workout) value;
                if (workout != null) {
                    WorkoutPlayFragment workoutPlayFragment = this.fragment;
                    // The tag 2 lambda is handed to setWorkout for the play view model to call;
                    // when it runs is decided there.
                    workoutPlayFragment.getPlayViewModel().setWorkout(workout, new WorkoutPlayLambda(workoutPlayFragment, 2));
                }
                return Unit.INSTANCE;
            }
            default: {
                Workout workout = (Workout) value;
                if (workout != null) {
                    this.fragment.bindWorkout(workout);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
