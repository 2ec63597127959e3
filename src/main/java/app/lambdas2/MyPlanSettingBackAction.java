/*
 * Zero-argument action that navigates up from a MyPlanSettingFragment and returns Unit; both
 * switch branches do the same, so the id stored at construction does not change the outcome.
 */
package app.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.ComposeUtils2;
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment;

public final class MyPlanSettingBackAction implements Function0 {
    public final int id;
    public final MyPlanSettingFragment fragment;

    public MyPlanSettingBackAction(MyPlanSettingFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    /**
     * Returns Unit so a Kotlin caller gets its expected no-value result.
     */
    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    ComposeUtils2.findNavController(this.fragment).navigateUp();
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposeUtils2.findNavController(this.fragment).navigateUp();
                    return Unit.INSTANCE;
                }
        }
    }
}
