/*
 * Wraps one deferred call to WorkoutPlayFragment.scheduleFeedbackOverlay, with a captured UI state
 * and feedback, so it can run later as a no-argument function. Both branches of the tag switch
 * make the same call, so the tag does not change the outcome.
 */
package app.workout.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.type.WorkoutPlayUiState;
import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment;
import workout2.WorkoutFeedback;

public final class WorkoutPlayAction implements Function0 {

    public final int tag;
    public final WorkoutPlayFragment fragment;
    public final WorkoutPlayUiState event;
    public final WorkoutFeedback state;

    /**
     * The fields are final, so a later invoke uses the event and feedback references passed here,
     * not whatever the fragment holds at that time.
     */
    public WorkoutPlayAction(WorkoutPlayFragment fragment, WorkoutPlayUiState event, WorkoutFeedback state, int tag) {
        this.tag = tag;
        this.fragment = fragment;
        this.event = event;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0: {
                WorkoutPlayUiState event = this.event;
                WorkoutFeedback state = this.state;
                this.fragment.scheduleFeedbackOverlay(event, state);
                return Unit.INSTANCE;
            }
            default: {
                WorkoutPlayUiState event = this.event;
                WorkoutFeedback state = this.state;
                this.fragment.scheduleFeedbackOverlay(event, state);
                return Unit.INSTANCE;
            }
        }
    }
}
