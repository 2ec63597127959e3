/*
 * Stores the two booleans and changed flags of a ShareScreenComponents.shareCard call and makes
 * that call again whenever invoked with a Composer.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class ComposeFlagsLambda implements Function2 {
    public final boolean visible;

    public final boolean enabled;

    public final int changedFlags;

    public ComposeFlagsLambda(int changedFlags, boolean visible, boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit before adjusting; for example, flags of 2 become 3.
        int i = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        ShareScreenComponents.shareCard(this.visible, this.enabled, composer, i);
        return Unit.INSTANCE;
    }
}
