package app.compose.lambda;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringKeyLambda implements Function2 {
    public final int mode;
    public final String key;
    public final Function0 callback;

    /**
     * The third int argument is ignored.
     */
    public StringKeyLambda(String str, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.key = str;
        this.callback = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical PlanStepTitle call, so the mode value has no visible
        // effect here.
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = M0.b_2.C(1);
                PlanComponentsKt.PlanStepTitle(this.key, this.callback, composer, changedFlags);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = M0.b_2.C(1);
                PlanComponentsKt.PlanStepTitle(this.key, this.callback, composer2, changedFlags2);
                break;
        }
        return Unit.a;
    }
}
