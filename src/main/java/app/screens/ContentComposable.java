/*
 * Adapts BoostTabFragment.renderTab into a Compose content lambda. Kind 0 checks the incoming
 * flags and either renders with flags 0 or skips the group. Kind 1 ignores the incoming flags and
 * renders with the result of ComposeRuntime.updateChangedFlags(1).
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class ContentComposable implements Function2 {
    public final int kind;
    public final BoostTabFragment contentHost;

    /**
     * The int argument is not stored; choosing this overload is what selects kind 1.
     */
    public ContentComposable(BoostTabFragment contentHost, int i) {
        this.kind = 1;
        this.contentHost = contentHost;
    }

    public ContentComposable(BoostTabFragment contentHost) {
        this.kind = 0;
        this.contentHost = contentHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Bit 0 of the flags, and whether the low two bits differ from 2, decide whether
                // to draw. Otherwise skipToGroupEnd moves past the group without recomposing it.
                if (coil.request.ComposerMembersKt.shouldExecute(composer, iIntValue & 1, (iIntValue & 3) != 2)) {
                    this.contentHost.renderTab(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iC = ComposeRuntime.updateChangedFlags(1);
                this.contentHost.renderTab(iC, composer2);
                return Unit.INSTANCE;
            }
        }
    }
}
