/*
 * Compose content callback that redraws a message through StringResources.showMessage, using the
 * stored visibility flag and text. Both branches of the switch make the same call, so the variant
 * number does not change what is drawn.
 */
package app.compose4;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.StringResources;

public final class RecomposeAction implements Function2 {
    public final int variant;
    public final boolean visible;
    public final String message;

    /**
     * The changed argument is not stored. Only variant, message and visible are kept for invoke.
     */
    public RecomposeAction(int changed, int variant, String message, boolean visible) {
        this.variant = variant;
        this.visible = visible;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Number) changed).intValue();
                // The flags passed on are always updateChangedFlags(1). The incoming changed value
                // is unboxed but not forwarded.
                StringResources.showMessage(this.visible, this.message, (Composer) composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Number) changed).intValue();
                StringResources.showMessage(this.visible, this.message, (Composer) composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
