/*
 * Zero-argument supplier bound to a PlanFragment: kind 0 returns the fragment's first value and
 * any other kind returns its second value, read from the fragment at call time.
 */
package app.plan.ui;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {

    public final int kind;
    public final PlanFragment owner;

    public ValueProvider(PlanFragment planFragment, int i) {
        this.kind = i;
        this.owner = planFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.getFirstValue();
            default:
                return this.owner.getSecondValue();
        }
    }
}
