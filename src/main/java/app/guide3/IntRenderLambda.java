/*
 * Replays one GuideUiUtils.ValuePickerRow call with the captured picker settings and the Composer
 * given to invoke. It keeps no changed value, so every invoke passes the flags derived from the
 * constant 1.
 */
package app.guide3;

import app.guide.ui2.GuideUiUtils;
import units.UnitSystem;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IntRenderLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int value;
    public final int defaultValue;
    public final UnitSystem unitSystem;
    public final Function1 onValueChange;
    public final int minValue;
    public final int maxValue;
    public final int step;
    public final int precision;

    /**
     * The first six ints map by position to value, defaultValue, minValue, maxValue, step and
     * precision. Reordering them at a call site silently changes the picker's range or step.
     */
    public IntRenderLambda(int i, int i2, int i3, int i4, int i5, int i6, int i7, Modifier modifier2, UnitSystem unitSystem, Function1 function1, boolean z) {
        this.modifier = modifier2;
        this.enabled = z;
        this.value = i;
        this.defaultValue = i2;
        this.unitSystem = unitSystem;
        this.onValueChange = function1;
        this.minValue = i3;
        this.maxValue = i4;
        this.step = i5;
        this.precision = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used; obj2 must be a non-null Integer.
        Composer GoalCurveContent = (Composer) obj;
        ((Integer) obj2).getClass();
        int iChanged = ComposeRuntime.changedFlags(1);
        GuideUiUtils.ValuePickerRow(this.modifier, this.enabled, this.value, this.defaultValue, this.unitSystem, this.onValueChange, this.minValue, this.maxValue, this.step, this.precision, GoalCurveContent, iChanged);
        return Unit.INSTANCE;
    }
}
