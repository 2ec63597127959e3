/*
 * Re-invokes one of two body-parts panel composables with a captured modifier and set, acting as a
 * Function2 of a Composer and an Integer. The variant chosen at construction picks the panel. The
 * Integer argument is unboxed and discarded, and the flags handed on are always computed from the
 * constant 1, not from the changed constructor argument.
 */
package app.animation3;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionCall implements Function2 {
    public final int variant;
    public final Modifier $unitLauncher;
    public final Set $unit;

    public ActionCall(Modifier scope, Set unit, int changed, int variant) {
        this.variant = variant;
        this.$unitLauncher = scope;
        this.$unit = unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composerVar = (Composer) obj;
        ((Integer) obj2).intValue();
        // Variant 0 selects the primary panel; every other variant value falls through to the
        // secondary one.
        switch (this.variant) {
            case 0: {
                int flags = ComposeRuntime.updateFlags(1);
                BodyPartsComponents.BodyPartsPanel(this.$unitLauncher, this.$unit, composerVar, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeRuntime.updateFlags(1);
                SecondaryBodyPartsComponents.BodyPartsPanel(this.$unitLauncher, this.$unit, composerVar, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
