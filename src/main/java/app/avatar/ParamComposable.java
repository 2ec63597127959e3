/*
 * Binds one argument and a long value into a Function2 that Compose calls with a Composer. The
 * kind selects one of three display functions.
 */
package app.avatar;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.util8.AppHelpers;
import app.util9.AppUtils;
import app.workout.review.FeedbackMetrics;
import app.workout.review.FeedbackPresentation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamComposable implements Function2 {
    public final Object argument;
    public final long value;
    public final int kind;

    /**
     * The kind decides how argument is cast in invoke: 0 needs a String, 1 a FeedbackMetrics and
     * any other value a FeedbackPresentation. A mismatch throws ClassCastException when invoked,
     * not here.
     */
    public ParamComposable(Object arg, long val, int unused, int kind) {
        this.kind = kind;
        this.argument = arg;
        this.value = val;
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        switch (this.kind) {
            case 0: {
                String str = (String) argument;
                Composer composer = (Composer) obj;
                ((Integer) p2).intValue();
                int updateFlags = ComposeRuntime.updateChangedFlags(1);
                // value is passed through unchanged beside the argument, as in the two other
                // branches.
                AppHelpers.showImage(str, value, composer, updateFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                FeedbackMetrics feedbackMetrics = (FeedbackMetrics) argument;
                Composer composer = (Composer) obj;
                ((Integer) p2).intValue();
                int updateFlags = ComposeRuntime.updateChangedFlags(1);
                AppUtils.showFeedbackMetrics(feedbackMetrics, value, composer, updateFlags);
                return Unit.INSTANCE;
            }
            default: {
                FeedbackPresentation feedbackPresentation = (FeedbackPresentation) argument;
                Composer composer = (Composer) obj;
                ((Integer) p2).intValue();
                int updateFlags = ComposeRuntime.updateChangedFlags(1);
                // Any kind other than 0 or 1, negatives included, lands here.
                AppUtils.showFeedbackPresentation(feedbackPresentation, value, composer, updateFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
