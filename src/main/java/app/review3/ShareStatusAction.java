/*
 * No-argument action tied to a TrustpilotPromptDialog and its TrustpilotPromptState. Kind 0 and
 * any kind above 1 pass the result of terminate() to handleAction. Kind 1 records a share event at
 * most once per state and then reports ShareRecorded or ShareNotRecorded to handleAction.
 */
package app.review3;

import events.EventTracker;
import events.ShareEvent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareStatusAction implements Function0 {
    public final int kind;

    public final TrustpilotPromptDialog presenter;

    public final TrustpilotPromptState presentationState;

    public ShareStatusAction(TrustpilotPromptDialog presenter, TrustpilotPromptState presentationState, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.presentationState = presentationState;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        TrustpilotPromptState presentationStateLocal = presentationState;
        final TrustpilotPromptDialog presenterLocal = presenter;
        switch (i) {
            case 0: {
                int i3 = TrustpilotPromptDialog.NO_FLAGS;
                // The presenter receives whatever terminate() returns; the default branch does the
                // same.
                presenterLocal.handleAction(presentationStateLocal.terminate());
                return Unit.INSTANCE;
            }
            case 1: {
                int i3 = TrustpilotPromptDialog.NO_FLAGS;
                // Once terminated is set below, later kind-1 calls skip tracking and report
                // ShareNotRecorded.
                boolean terminatedLocal = presentationStateLocal.terminated;
                ShareState action = ShareNotRecorded.INSTANCE;
                // The share event is tracked only once; states 0 and 2 track nothing.
                if (!terminatedLocal) {
                    // Ordinal 1 maps to A2Share and ordinal 3 to B2Share. Any ordinal past 3
                    // throws NoWhenBranchMatchedException before handleAction is reached.
                    int ordinal = presentationStateLocal.getState().ordinal();
                    if (ordinal != 0) {
                        ShareEvent event;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                event = ShareEvent.B2Share;
                                ((EventTracker) presentationStateLocal.logger).track(event);
                                // Set only after track returns, so if track throws, terminated
                                // stays false.
                                presentationStateLocal.terminated = true;
                                action = ShareRecorded.INSTANCE;
                            }
                        } else {
                            event = ShareEvent.A2Share;
                            ((EventTracker) presentationStateLocal.logger).track(event);
                            presentationStateLocal.terminated = true;
                            action = ShareRecorded.INSTANCE;
                        }
                    }
                }
                // Runs on every kind-1 path, including when nothing was tracked.
                presenterLocal.handleAction(action);
                return Unit.INSTANCE;
            }
            default: {
                int i2 = TrustpilotPromptDialog.NO_FLAGS;
                presenterLocal.handleAction(presentationStateLocal.terminate());
                return Unit.INSTANCE;
            }
        }
    }
}
