/*
 * Dismiss actions for the plan screen fragment: kind 0 only closes it, while any other kind first
 * resets the stored plan progress and then closes it.
 */
package app.plan.ui;

import actions.ModelAction;
import app.achievement.WorkoutPlanRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileLoadAction implements Function0 {

    public final int kind;
    public final PlanScreenFragment owner;

    public ProfileLoadAction(PlanScreenFragment planScreenFragment, int i) {
        this.kind = i;
        this.owner = planScreenFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int z = PlanScreenFragment.DEFAULT_INDEX;
                PlanScreenFragment screenKey = this.owner;
                screenKey.animateDismiss();
                break;
            default:
                // The getClass call throws NullPointerException if the holder yields null, before
                // the repository is touched.
                PlanViewModel viewModel = (PlanViewModel) this.owner.viewModelHolder.getValue();
                viewModel.getClass();
                WorkoutPlanRepository.instance.resetPlanProgress();
                // Progress is reset in the repository before the ModelAction built with 3 runs on
                // the view model, and the fragment is dismissed last.
                viewModel.runAction(new ModelAction(viewModel, 3));
                this.owner.animateDismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
