/*
 * Adapts ProgressModifierLambda.Content into a Compose content lambda. Kind 0 checks the incoming
 * flags, then draws Content with flags 0. It also registers a back handler whose callback is a
 * ModuleProvider kept in the composer's remembered slot. Kind 1 ignores the incoming flags and
 * only draws Content with the result of updateChangedFlags(1).
 */
package app.screens;

import app.billing.SharedUtils;
import app.db.query.ModuleProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import coil.request.ComposerDefaults;

public final class ScreenComposable implements Function2 {
    public final int kind;
    public final ProgressModifierLambda screenHost;

    /**
     * The constructor without an int selects kind 0 and the one with an int selects kind 1; the
     * int is not stored.
     */
    public ScreenComposable(ProgressModifierLambda screenHost) {
        this.kind = 0;
        this.screenHost = screenHost;
    }

    public ScreenComposable(ProgressModifierLambda screenHost, int i) {
        this.kind = 1;
        this.screenHost = screenHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int defaultFlags = ProgressModifierLambda.DEFAULT_FLAGS;
                if (coil.request.ComposerMembersKt.shouldExecute(composer, iIntValue & 1, (iIntValue & 3) != 2)) {
                    this.screenHost.Content(0, composer);
                    // The callback is created only on first composition, when the slot holds
                    // ComposerDefaults.Empty. Afterwards it is reused, so composeBackHandler
                    // receives the same instance on every recomposition.
                    Object object = composer.rememberedValue();
                    if (object == ComposerDefaults.Empty) {
                        object = new ModuleProvider(26);
                        composer.updateRememberedValue(object);
                    }
                    SharedUtils.composeBackHandler(false, (Function0) object, composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int defaultFlags2 = ProgressModifierLambda.DEFAULT_FLAGS;
                this.screenHost.Content(ComposeRuntime.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            }
        }
    }
}
