/*
 * Replays one GuideUiUtils.ProgressLabelItem call, forwarding the captured modifier, int value and
 * float fraction with the Composer supplied at invoke time.
 */
package app.guide3;

import app.guide.ui2.GuideUiUtils;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatRenderLambda implements Function2 {
    public final Modifier modifier;
    public final int value;
    public final float fraction;
    public final int changed;

    public FloatRenderLambda(Modifier modifier2, int i, float f, int i2) {
        this.modifier = modifier2;
        this.value = i;
        this.fraction = f;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer and is otherwise unused. changed | 1 sets the low bit
        // before conversion, so 2 becomes 3.
        Composer ProgressLabelItem = (Composer) obj;
        ((Integer) obj2).getClass();
        int iChanged = ComposeRuntime.changedFlags(this.changed | 1);
        GuideUiUtils.ProgressLabelItem(this.modifier, this.value, this.fraction, ProgressLabelItem, iChanged);
        return Unit.INSTANCE;
    }
}
