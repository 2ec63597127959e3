/*
 * Click listener that fades out the content of a MyPlanStartFinishedFragment; the id given at
 * construction picks a branch, but every id leads to the same fadeOutContent call.
 */
package app.lambdas2;

import android.view.View;

public final class MyPlanDetailClickListener implements View.OnClickListener {
    public final int id;
    public final MyPlanStartFinishedFragment fragment;

    public MyPlanDetailClickListener(MyPlanStartFinishedFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                this.fragment.fadeOutContent();
                return;
            default:
                this.fragment.fadeOutContent();
                return;
        }
    }
}
