package app.calendar2;

import H4.j0_2;

import android.view.View;

public final class CalendarViewHolder extends j0_2 {
    /**
     * Left null by the constructor; it has to be assigned after the holder is created.
     */
    public CalendarView2 calendarView;

    public CalendarViewHolder(View view) {
        super(view);
    }
}
