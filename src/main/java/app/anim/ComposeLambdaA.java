/*
 * Packs the arguments for one of two composable calls so the call can run later as a Function2
 * given a Composer and an Integer. The constructor used fixes kind, and kind picks the branch in
 * invoke. Kind 0 renders OnboardingComposables.showStepDone with a Modifier payload. Kind 1, and
 * any other kind, renders PlanComponentsKt.PlanOptionButton with a Function0 payload. The two int
 * values and flag pass through unchanged, though the two calls take them in different orders.
 */
package app.anim;

import androidx.compose.ui.Modifier;

import app.compose.lambda.PlanComponentsKt;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaA implements Function2 {
    public final int kind;
    public final int secondValue;
    public final boolean flag;
    /**
     * Typed as Object so both constructors can share it; each constructor stores the type that its
     * branch in invoke casts back.
     */
    public final Object payload;
    public final int firstValue;

    /**
     * Sets kind 0, so payload must be the Modifier that the first branch casts back.
     */
    public ComposeLambdaA(Modifier modifier, int firstValue, int secondValue, boolean flag, int flags) {
        this.kind = 0;
        this.payload = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value0, Object value1) {
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) payload;
                    Composer composer = (Composer) value0;
                    ((Integer) value1).getClass();
                    int params = ComposeRuntime.updateChangedFlags(1);
                    OnboardingComposables.showStepDone(modifier, firstValue, secondValue, flag, composer, params);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 function0 = (Function0) payload;
                    Composer composer = (Composer) value0;
                    ((Integer) value1).getClass();
                    int params = ComposeRuntime.updateChangedFlags(1);
                    PlanComponentsKt.PlanOptionButton(flag, firstValue, secondValue, function0, composer, params);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind 1, so payload holds the Function0 that the default branch casts back; the last int
     * argument is not stored.
     */
    public ComposeLambdaA(boolean flag, int firstValue, int secondValue, Function0 function0, int flags) {
        this.kind = 1;
        this.flag = flag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.payload = function0;
    }
}
