/*
 * Click listener that shows the panel of a MyPlanStartFuturePlanFragment. The id given at
 * construction selects a case, yet ids 0, 1 and any other all call setPanelVisible(true), so the
 * id does not change the outcome.
 */
package app.lambdas2;

import android.view.View;

public final class MyPlanOwnerClickListener implements View.OnClickListener {
    public final int id;
    public final MyPlanStartFuturePlanFragment fragment;

    public MyPlanOwnerClickListener(MyPlanStartFuturePlanFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                this.fragment.setPanelVisible(true);
                return;
            case 1:
                this.fragment.setPanelVisible(true);
                return;
            default:
                this.fragment.setPanelVisible(true);
                return;
        }
    }
}
