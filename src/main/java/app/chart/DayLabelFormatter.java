package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class DayLabelFormatter extends ValueFormatter {
    // Labels the first day and every seventh day, blanks the rest
    @Override
    public final String getFormattedValue(float value) {
        int day = (int) value;
        // Days are zero-based, so 0 shows "1" and 6 shows "7". Other days show a single space.
        int dayNumber = day + 1;
        if (dayNumber % 7 == 0 || day == 0) {
            return String.valueOf(dayNumber);
        }
        return " ";
    }
}
