/*
 * Adapter that supplies weekday header labels from DateUtils.getShortWeekdayNames, one TextView
 * per name, styled from a WeekStyle.
 */
package app.calendar2;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.util10.DateUtils;

public final class DayAdapter extends BaseAdapter {
    public final ArrayList days;
    /**
     * Read on every getView call, so replacing it affects only views created afterwards.
     */
    public WeekStyle style;

    public DayAdapter() {
        WeekStyle weekStyle = new WeekStyle();
        this.style = weekStyle;
        // The list is read once here; getCount and getItem follow its size and order.
        this.days = DateUtils.getShortWeekdayNames();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.days.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.days.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Positions double as stable ids.
        return (long) position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A new TextView is built on every call; the recycled view argument is never reused.
        TextView textView = new TextView(viewGroup.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(this.style.textSize);
        textView.setTypeface(this.style.textFont);
        // bottomPadding is in dp; for example, 6 at density 2 gives 12 px of bottom padding.
        textView.setPadding(0, 0, 0, (int) (this.style.bottomPadding * viewGroup.getResources().getDisplayMetrics().density));
        ArrayList arrayList = this.days;
        textView.setText((CharSequence) arrayList.get(position));
        // Colour 0 makes the background transparent.
        textView.setBackgroundColor(0);
        textView.setTextColor(this.style.textColor);
        return textView;
    }
}
