/*
 * Runs one of two feedback follow-ups on a WorkoutPlayFragment for a captured WorkoutFeedback,
 * picked by tag. Tags 0, 2 and 4 hand the feedback to handleFeedback. Tags 1 and 3, and every
 * other value, send a FeedbackFinished event to the play view model, but only while no feedback is
 * showing.
 */
package app.workout.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment;
import workout2.FeedbackFinished;
import workout2.WorkoutFeedback;

public final class WorkoutPlayCallback2 implements Function0 {

    public final int tag;
    public final WorkoutPlayFragment fragment;
    public final WorkoutFeedback state;

    public WorkoutPlayCallback2(WorkoutPlayFragment fragment, WorkoutFeedback state, int tag) {
        this.tag = tag;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                // Called unconditionally, unlike the finish branches, which check
                // isFeedbackShowing first.
                this.fragment.handleFeedback(this.state);
                return Unit.INSTANCE;
            case 1: {
                WorkoutPlayFragment fragment = this.fragment;
                // When feedback is showing, this branch does nothing and returns Unit; nothing
                // here queues the finish event for later.
                if (!fragment.isFeedbackShowing()) {
                    fragment.getPlayViewModel().send(new FeedbackFinished(this.state));
                }
                return Unit.INSTANCE;
            }
            case 2:
                this.fragment.handleFeedback(this.state);
                return Unit.INSTANCE;
            case 3: {
                WorkoutPlayFragment fragment = this.fragment;
                if (!fragment.isFeedbackShowing()) {
                    fragment.getPlayViewModel().send(new FeedbackFinished(this.state));
                }
                return Unit.INSTANCE;
            }
            case 4:
                this.fragment.handleFeedback(this.state);
                return Unit.INSTANCE;
            default: {
                WorkoutPlayFragment fragment = this.fragment;
                if (!fragment.isFeedbackShowing()) {
                    fragment.getPlayViewModel().send(new FeedbackFinished(this.state));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
