/*
 * Composable content that applies a Modifier padded by the stored amount, or skips the current
 * group when shouldExecute returns false.
 */
package achievements.ui;

import modifier.ModifierCompanion;

import androidx.compose.runtime.Composer;

import layout.ModifierHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedContent implements Function2 {
    public final float padding;

    public PaddedContent(float f) {
        this.padding = f;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = ((Number) arg1).intValue();
        // Bit 0 of changed is the first argument, and the second is false only when the low two
        // bits are 10; e.g. changed = 2 gives (0, false) and changed = 3 gives (1, true).
        if (coil.request.ComposerMembersKt.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            ModifierHelpers.applyModifier(composer, androidx.compose.foundation.layout.d_2.o(ModifierCompanion.Default, this.padding));
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
