/*
 * RecyclerView holder for an item view, with a calendarView field that the constructor leaves
 * null.
 */
package app.calendar2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

public final class CalendarViewHolder extends ViewHolder {
    public CalendarView2 calendarView;

    public CalendarViewHolder(View view) {
        super(view);
    }
}
