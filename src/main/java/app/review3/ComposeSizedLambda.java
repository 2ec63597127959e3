/*
 * Records the arguments of ShareScreenComponents.arrowChip: a resource id, an elevation, an
 * enabled flag, a click handler and a modifier. It repeats that call each time it is invoked with
 * a Composer.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeSizedLambda implements Function2 {
    public final int sizeResId;

    public final float elevation;

    public final boolean enabled;

    public final Function0 onClick;

    public final Modifier state;

    public final int changedFlags;

    public ComposeSizedLambda(int sizeResId, float elevation, boolean enabled, Function0 onClick, Modifier state, int changedFlags) {
        this.sizeResId = sizeResId;
        this.elevation = elevation;
        this.enabled = enabled;
        this.onClick = onClick;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only bit 0 is added to the stored flags and other bits pass through, so 6 becomes 7.
        int i = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        ShareScreenComponents.arrowChip(this.sizeResId, this.elevation, this.enabled, this.onClick, this.state, composer, i);
        return Unit.INSTANCE;
    }
}
