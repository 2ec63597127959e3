/*
 * Captures the label, two long values, enabled state, click handler and modifier of a
 * ShareScreenComponents.actionButton call. It replays that call with whatever Composer it is
 * given.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeLabelLambda implements Function2 {
    public final String label;

    /**
     * startMillis and endMillis are forwarded as given; nothing here checks how they relate.
     */
    public final long startMillis;

    public final long endMillis;

    public final boolean enabled;

    public final Function0 onClick;

    public final Modifier state;

    public final int changedFlags;

    public ComposeLabelLambda(String label, long startMillis, long endMillis, boolean enabled, Function0 onClick, Modifier state, int changedFlags) {
        this.label = label;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.enabled = enabled;
        this.onClick = onClick;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Uses changedFlags with bit 0 forced on, so 0 becomes 1. The second invoke argument is
        // only unboxed, so it must be an Integer or the cast throws.
        int i = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        ShareScreenComponents.actionButton(this.label, this.startMillis, this.endMillis, this.enabled, this.onClick, this.state, composer, i);
        return Unit.INSTANCE;
    }
}
