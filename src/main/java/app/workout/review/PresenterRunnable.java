/*
 * Drives a FeedbackOverlayView. Mode 0 completes it if current, and other modes start playback for
 * the present generation and complete at once when the phase is Primed.
 */
package app.workout.review;

import androidx.compose.runtime.State;

public final class PresenterRunnable implements Runnable {
    public final FeedbackOverlayView presenter;
    public final int mode;

    public PresenterRunnable(FeedbackOverlayView presenter, int i) {
        this.mode = i;
        this.presenter = presenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.presenter.completeIfCurrent();
                return;
            default: {
                FeedbackOverlayView presenter = this.presenter;
                State stateFlow = presenter.getState();
                FeedbackPresentation presentation = (FeedbackPresentation) stateFlow.getValue();
                presenter.startPlayback(presentation.getGeneration());
                // The state is read again after startPlayback, so the phase tested is the one
                // current after playback starts, not the value read for the generation.
                if (((FeedbackPresentation) stateFlow.getValue()).getPhase() == FeedbackPhase.Primed) {
                    presenter.completeIfCurrent();
                    return;
                }
                return;
            }
        }
    }
}
