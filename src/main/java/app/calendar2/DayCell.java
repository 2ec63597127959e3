/*
 * Pooled value holding a zero-based day and a display state; obtain reuses a cell from the static
 * pool before it allocates a new one.
 */
package app.calendar2;

import java.io.Serializable;
import java.util.ArrayList;

public final class DayCell implements Serializable {
    public static final ArrayList pool = new ArrayList();
    public int day;
    public int state;

    public static DayCell obtain(int state, int day) {
        DayCell dayCell;
        ArrayList arrayList = pool;
        if (arrayList.size() == 0) {
            dayCell = new DayCell();
        } else {
            // Takes the oldest pooled cell; cells come back to the pool only when callers add
            // them, as CalendarView2 does.
            dayCell = (DayCell) arrayList.remove(0);
        }
        dayCell.state = state;
        dayCell.day = day;
        return dayCell;
    }
}
