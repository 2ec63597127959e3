/*
 * Zero-argument supplier bound to a PlanScreenFragment: kind 0 returns the fragment's first choice
 * and any other kind returns its second choice, read from the fragment at call time.
 */
package app.plan.ui;

import kotlin.jvm.functions.Function0;

public final class ChoiceProvider implements Function0 {

    public final int kind;
    public final PlanScreenFragment owner;

    public ChoiceProvider(PlanScreenFragment planScreenFragment, int i) {
        this.kind = i;
        this.owner = planScreenFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.getFirstChoice();
            default:
                return this.owner.getSecondChoice();
        }
    }
}
