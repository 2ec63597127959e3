/*
 * Click handler for the plan edit dialog: every kind dismisses the host dialog with an animation,
 * kind 0 then shows the weekly schedule dialog and kind 1 then shows the plan screen; other kinds
 * only dismiss.
 */
package app.plan.ui;

import app.dialog.BaseDialogFragment;
import app.schedule.ScheduleWeeklyDialog;
import app.dialog.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {

    public final int kind;
    public final PlanEditDialog host;

    public NavigationAction(PlanEditDialog planEditDialog, int i) {

        this.kind = i;
        this.host = planEditDialog;
    }

    @Override
    public final Object invoke() {
        int z = PlanEditDialog.NONE;
        switch (this.kind) {
            case 0:
                // The host is dismissed before the next dialog is shown, so the edit dialog is
                // already closing when its replacement opens.
                BaseDialogFragment activity = this.host;
                activity.animateDismiss();
                BaseDialogFragment.showDialog(new ScheduleWeeklyDialog());
                break;
            case 1:
                BaseDialogFragment fragmentActivity = this.host;
                fragmentActivity.animateDismiss();
                BaseDialogFragment.showDialog(new PlanScreenFragment());
                break;
            case 2:
                BaseDialogFragment basePageFragment = this.host;
                basePageFragment.animateDismiss();
                break;
            default:
                BaseDialogFragment basePageFragment2 = this.host;
                basePageFragment2.animateDismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
