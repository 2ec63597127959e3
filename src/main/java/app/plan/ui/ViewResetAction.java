/*
 * Zero-argument callback that closes a PlanExpireDialog with its animated dismiss; both branches
 * do the same, so the kind value does not change the result. WorkoutScreenContent remembers a kind
 * 0 instance and hands it to SharedUtils.composeBackHandler.
 */
package app.plan.ui;

import app.dialog.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewResetAction implements Function0 {

    public final int kind;
    public final PlanExpireDialog owner;

    public ViewResetAction(PlanExpireDialog planExpireDialog, int i) {
        this.kind = i;
        this.owner = planExpireDialog;
    }

    @Override
    public final Object invoke() {
        int z = PlanExpireDialog.$stable;
        switch (this.kind) {
            case 0:
                BaseDialogFragment baseActivity = this.owner;
                baseActivity.animateDismiss();
                break;
            default:
                BaseDialogFragment fragmentActivity = this.owner;
                fragmentActivity.animateDismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
