/*
 * Turns a picked year, month index and day into a date through DateUtils.createDate and hands it
 * to the stored callback. It serves as both an IntTripleListener and a WheelListener.
 */
package app.avatar;

import app.listeners.IntTripleListener;
import app.util10.DateUtils;
import kotlin.jvm.functions.Function1;
import life.enerjoy.justfit.module.profile.LogWeightDialog;
import wheel.WheelListener;

public final class DateSelectedListener implements IntTripleListener, WheelListener {
    public final Function1 callback;

    public DateSelectedListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public void onValues(int year, int monthIndex, int day) {
        int initialState = LogWeightDialog.INITIAL_STATE;
        // A null callback makes the selection a no-op.
        if (this.callback != null) {
            String format = DateUtils.DEFAULT_FORMAT;
            this.callback.invoke(DateUtils.createDate(year, monthIndex, day));
        }
    }
}
