/*
 * Click listener for a DateTitleView's arrows: id 0 moves the shown date back by one step and any
 * other id moves it forward by one, then the arrow states are refreshed.
 */
package app.profile.ui;

import android.view.View;

import life.enerjoy.justfit.module.profile.view.DateTitleView;

public final class DateTitleClickListener implements View.OnClickListener {
    public final int id;
    public final DateTitleView dateTitleView;

    public DateTitleClickListener(DateTitleView dateTitleView, int id) {
        this.id = id;
        this.dateTitleView = dateTitleView;
    }

    @Override
    public final void onClick(View view) {
        DateTitleView dateTitleView;
        if (this.id != 0) {
            dateTitleView = this.dateTitleView;
            int stable = DateTitleView.stable;
            dateTitleView.shiftDate(1);
        } else {
            dateTitleView = this.dateTitleView;
            int stable = DateTitleView.stable;
            dateTitleView.shiftDate(-1);
        }
        // Runs after either shift so the arrows reflect the newly shown date.
        dateTitleView.updateArrowStates();
    }
}
