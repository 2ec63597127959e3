/*
 * Deferred actions on a WorkoutPlayFragment, chosen by tag. Tag 1 pauses playback and then posts a
 * page operation asking to show the feedback view. Every other tag copies hasPrev and hasNext from
 * the play view model's current UI state into the workout view model's navigation.
 */
package app.workout.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.fragment.ViewEventType;
import app.fragment.PageOperation;
import app.model.type.ActionType;
import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment;
import workout2.PlayEvent;

public final class WorkoutPlayLambda implements Function0 {

    // selects which action this instance runs
    public final int tag;
    public final WorkoutPlayFragment fragment;

    public WorkoutPlayLambda(WorkoutPlayFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0: {
                WorkoutPlayFragment fragment = this.fragment;
                // The UI state is read when invoke runs, not when the lambda is built, so the
                // navigation reflects the play state at call time.
                fragment.getWorkoutViewModel().setNavigation(fragment.getPlayViewModel().getUiState().getHasPrev(), fragment.getPlayViewModel().getUiState().getHasNext());
                return Unit.INSTANCE;
            }
            case 1: {
                WorkoutPlayFragment fragment = this.fragment;
                // The pause is sent before the show operation is posted, so playback is paused
                // before any pageEvents observer opens the feedback view.
                fragment.getPlayViewModel().send(PlayEvent.PAUSE);
                fragment.getWorkoutViewModel().pageEvents.setValue(new PageOperation(ActionType.FEEDBACK, ViewEventType.Show));
                return Unit.INSTANCE;
            }
            default: {
                WorkoutPlayFragment fragment = this.fragment;
                fragment.getWorkoutViewModel().setNavigation(fragment.getPlayViewModel().getUiState().getHasPrev(), fragment.getPlayViewModel().getUiState().getHasNext());
                return Unit.INSTANCE;
            }
        }
    }
}
