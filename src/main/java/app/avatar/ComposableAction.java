/*
 * Wraps one of two avatar composables as a Function2 that Compose calls with a Composer. It holds
 * the modifier, view model and callback it forwards.
 */
package app.avatar;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util6.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    public final int kind;
    public final Modifier composer;
    public final AvatarViewModel viewModel;
    public final Function0 block;

    /**
     * Parameter order picks the kind. View model before block gives kind 1, which draws
     * AvatarImage; the other constructor gives kind 0, which draws showAvatarSection. The trailing
     * int is not stored.
     */
    public ComposableAction(Modifier composer, AvatarViewModel viewModel, Function0 block, int unused) {
        this.kind = 1;
        this.composer = composer;
        this.viewModel = viewModel;
        this.block = block;
    }

    public ComposableAction(Modifier composer, Function0 block, AvatarViewModel viewModel, int unused) {
        this.kind = 0;
        this.composer = composer;
        this.block = block;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The flags passed on come from updateChangedFlags(1) on every call, so each
                // invocation forwards the same value together with the Composer it was given.
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                app.util9.AppUtils.showAvatarSection(updatedFlags, composer, viewModel, this.composer, block);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                AppUtils.AvatarImage(this.composer, viewModel, block, composer, updatedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }

}
