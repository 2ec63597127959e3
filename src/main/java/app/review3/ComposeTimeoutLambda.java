/*
 * Captures a delay, a visibility flag and a timeout callback, and replays
 * FeedbackViewsKt.IconButton with them for a given Composer.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class ComposeTimeoutLambda implements Function2 {
    public final long delayMillis;

    public final boolean visible;

    public final Function0 onTimeout;

    public final int changedFlags;

    public ComposeTimeoutLambda(long delayMillis, boolean visible, Function0 onTimeout, int changedFlags) {
        this.delayMillis = delayMillis;
        this.visible = visible;
        this.onTimeout = onTimeout;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is ORed into changedFlags before adjustment, so 0 becomes 1.
        int i = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        FeedbackViewsKt.IconButton(this.delayMillis, this.visible, this.onTimeout, composer, i);
        return Unit.INSTANCE;
    }
}
