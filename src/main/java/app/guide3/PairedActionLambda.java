/*
 * Shared callback that renders either UiHelpers.AreaSelector or UiHelpers.AreaSlider with the same
 * captured modifier, focus-area set, volume, enabled flag and change callback. The variant given
 * at construction picks the composable. Both branches derive their flags from the constant 1
 * rather than from a stored changed value.
 */
package app.guide3;

import app.ui.util.UiHelpers;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairedActionLambda implements Function2 {
    // Selects which composable this shared callback renders.
    public final int variant;
    public final Modifier modifier;
    public final Set focusAreas;
    public final float currentVolume;
    public final boolean enabled;
    public final Function1 onAreaChange;

    /**
     * i2 becomes the variant: 0 selects AreaSelector, and every other value, including negatives,
     * selects AreaSlider.
     */
    public PairedActionLambda(Modifier modifier2, Set set, float f, boolean z, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.focusAreas = set;
        this.currentVolume = f;
        this.enabled = z;
        this.onAreaChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Set focusAreas = this.focusAreas;
        float currentVolume = this.currentVolume;
        boolean z2 = this.enabled;
        Function1 onAreaChange = this.onAreaChange;
        Modifier modifier = this.modifier;
        switch (i) {
            case 0:
                // obj2 must be a non-null Integer and only its type is checked. The Composer in
                // obj is passed as the second-to-last argument.
                Composer AppButton = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged = ComposeRuntime.changedFlags(1);
                UiHelpers.AreaSelector(modifier, focusAreas, currentVolume, z2, onAreaChange, AppButton, iChanged);
                return Unit.INSTANCE;
            default:
                Composer AppButton2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChanged2 = ComposeRuntime.changedFlags(1);
                UiHelpers.AreaSlider(modifier, focusAreas, currentVolume, z2, onAreaChange, AppButton2, iChanged2);
                return Unit.INSTANCE;
        }
    }
}
