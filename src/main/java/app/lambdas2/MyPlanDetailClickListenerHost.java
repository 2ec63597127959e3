/*
 * Click listener for a MyPlanDetailFragment whose action depends on the id it is built with: id 0
 * posts a PageOperation to the shared main view model's event LiveData to show the future-plan
 * start page, and any other id pops the back stack.
 */
package app.lambdas2;

import android.view.View;

import app.fragment.PageOperation;
import app.fragment.ViewEventType;
import app.main.ui.MainSharedViewModel;
import app.ui2.ComposeUtils2;

import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment;

public final class MyPlanDetailClickListenerHost implements View.OnClickListener {
    public final int id;
    public final MyPlanDetailFragment fragment;

    public MyPlanDetailClickListenerHost(MyPlanDetailFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            ComposeUtils2.findNavController(this.fragment).popBackStack();
        } else {
            ((MainSharedViewModel) this.fragment.dayViewModel.getValue()).eventLiveData.setValue(new PageOperation(MyPlanStartType.startFuture, ViewEventType.Show));
        }
    }
}
