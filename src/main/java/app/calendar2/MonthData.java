/*
 * Serializable holder for a month's start date, an optional enabled range and the selected dates,
 * all of which CalendarView2 reads during layout.
 */
package app.calendar2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class MonthData implements Serializable {
    public static final ArrayList POOL = new ArrayList();
    public Date startDate;
    public Ea.b_2 range;
    public ArrayList selectedDates;

    static {
        // The result of this check is not used.
        Locale.getDefault().getDisplayLanguage().contains("中文");
    }
}
