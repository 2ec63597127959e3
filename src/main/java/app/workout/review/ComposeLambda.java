/*
 * Composable wrapper that hands its presentation state, three control frames and the onTest
 * callback to AppUtils.renderFeedbackFrame on the given composer.
 */
package app.workout.review;

import app.util9.AppUtils;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int mode;

    public final FeedbackPresentation state;
    public final Function1 onTest;
    public final FeedbackControlFrame sandboxAccessTokenProvider;
    public final FeedbackControlFrame accessToken;
    public final FeedbackControlFrame accessTokenRepository;
    /**
     * The sixth argument is not stored; mode only selects a switch branch.
     */
    public ComposeLambda(FeedbackPresentation state, FeedbackControlFrame sandboxAccessTokenProvider, FeedbackControlFrame accessToken, FeedbackControlFrame accessTokenRepository, Function1 onTest, int i, int mode) {
        this.mode = mode;
        this.state = state;
        this.sandboxAccessTokenProvider = sandboxAccessTokenProvider;
        this.accessToken = accessToken;
        this.accessTokenRepository = accessTokenRepository;
        this.onTest = onTest;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing, so rendering does not depend on mode.
        switch (this.mode) {
            case 0: {
                Composer r_ = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from a fixed 1, not from obj2, which is only cast; null or a
                // non-Integer value throws.
                int i2 = ComposeRuntime.updateChangedFlags(1);
                // The frames go in the order sandboxAccessTokenProvider, accessToken,
                // accessTokenRepository, matching the constructor's second to fourth arguments.
                // onTest, the constructor's fifth argument, comes after them.
                AppUtils.renderFeedbackFrame(this.state, this.sandboxAccessTokenProvider, this.accessToken, this.accessTokenRepository, this.onTest, r_, i2);
                return Unit.INSTANCE;
            }
            default: {
                Composer r_ = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = ComposeRuntime.updateChangedFlags(1);
                AppUtils.renderFeedbackFrame(this.state, this.sandboxAccessTokenProvider, this.accessToken, this.accessTokenRepository, this.onTest, r_, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
