/*
 * Supplies one of two zero-argument actions, chosen by kind. Kind 0 shows a new boost fragment as
 * a dialog. Any other kind returns the value registered as "WorkoutViewModel" in
 * AnalyticsHolder.registry.
 */
package app.screens;

import app.dialog.BaseDialogFragment;
import app.dispatch6.AnalyticsHolder;
import app.plan.ui.PlanPauseDialog;
import app.boost.ui.BoostFragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkoutLambda implements Function0 {
    /**
     * Shared kind 0 instance, built once by the static block when the class is initialized.
     */
    public static final WorkoutLambda instance;
    public final int kind;

    public WorkoutLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                int defaultState = PlanPauseDialog.DEFAULT_STATE;
                BaseDialogFragment.showDialog(BoostFragments.INSTANCE.newBoostFragment(true));
                return Unit.INSTANCE;
            }
            default:
                return AnalyticsHolder.registry.lookup("WorkoutViewModel").value();
        }
    }

    static {
        instance = new WorkoutLambda(0);
    }
}
