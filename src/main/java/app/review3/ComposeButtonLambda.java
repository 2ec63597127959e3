/*
 * Replays one of three ShareScreenComponents composables with the same captured arguments. Kind 0
 * calls sharePageWithTips, kind 1 calls shareCardContent and any other kind calls
 * sharePageWithButtons. Each call receives the stored changed flags with the low bit set, passed
 * through ComposeRuntime.updateChangedFlags.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeButtonLambda implements Function2 {
    public final int kind;

    public final boolean enabled;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Modifier state;

    /**
     * Changed flags from the first composition. For example, 4 becomes 5 before being adjusted.
     */
    public final int changedFlags;

    /**
     * The last parameter selects the composable; the other parameters are forwarded unchanged.
     */
    public ComposeButtonLambda(boolean enabled, Function0 onClick, Function0 onLongClick, Modifier state, int changedFlags, int i) {
        kind = i;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
                // All three targets take the flags first, then composer, modifier and both click
                // handlers, with enabled last, reversing the field order.
                ShareScreenComponents.sharePageWithTips(i2, composer, this.state, this.onClick, this.onLongClick, this.enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
                ShareScreenComponents.shareCardContent(i2, composer, this.state, this.onClick, this.onLongClick, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
                ShareScreenComponents.sharePageWithButtons(i2, composer, this.state, this.onClick, this.onLongClick, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
