/*
 * Re-invokes one of three composables with the same five captured arguments, acting as a Function2
 * of a Composer and an Integer whose value is discarded. Variant 0 calls StringResources.Render,
 * variant 1 ComposeUtils2.goalWeightAnimation, and any other value SharedUtils.GoalWeightChart.
 * The argument order is the modifier, the index, the UnitValuePair, the animated flag and the
 * callback, followed by the composer and the flags.
 */
package app.animation3;

import app.units.UnitValuePair;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui2.ComposeUtils2;
import app.ui2.StringResources;
import app.util11.SharedUtils;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderAction implements Function2 {
    /**
     * Captured change flags. Every branch ORs in 1 before updateFlags, so the lowest bit is always
     * set: 6 becomes 7, and 7 stays 7.
     */
    public final int $changed;
    public final UnitValuePair $dayTypeData;
    public final int $index;
    public final Function0 $onDismiss;
    public final Modifier $unitLauncher;
    public final boolean $animated;
    public final int variant;

    public RenderAction(Modifier modifier2, int index, UnitValuePair unitValuePair, boolean animated, Function0 function0, int changed, int variant) {
        this.variant = variant;
        this.$unitLauncher = modifier2;
        this.$index = index;
        this.$dayTypeData = unitValuePair;
        this.$animated = animated;
        this.$onDismiss = function0;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 pick specific composables; every other value, not only 2, goes to the
        // chart.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposeRuntime.updateFlags(this.$changed | 1);
                StringResources.Render(this.$unitLauncher, this.$index, this.$dayTypeData, this.$animated, this.$onDismiss, composer, flags);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposeRuntime.updateFlags(this.$changed | 1);
                ComposeUtils2.goalWeightAnimation(this.$unitLauncher, this.$index, this.$dayTypeData, this.$animated, this.$onDismiss, composer2, flags2);
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = ComposeRuntime.updateFlags(this.$changed | 1);
                SharedUtils.GoalWeightChart(this.$unitLauncher, this.$index, this.$dayTypeData, this.$animated, this.$onDismiss, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
