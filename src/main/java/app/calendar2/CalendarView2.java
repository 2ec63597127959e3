/*
 * Draws one month as a seven-column grid of up to 31 reusable DayView cells, with thin divider
 * views between rows. The month field drives everything, and while it is null, measuring and
 * layout do nothing. onMeasure derives the row count from firstDayOffset plus daysInMonth and
 * gives every cell the same exact size. onLayout then works out which days fall in the month's
 * enabled date range and which are selected. It gives each cell a pooled DayCell with a display
 * state, colours it from chooseCombiner's style and positions it row by row. onLayout reads
 * cellWidth and cellHeight, which onMeasure sets, so a measure pass must come first.
 */
package app.calendar2;

import life.enerjoy.justfit.R;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.listeners.DayClickListener;

import layout.LayoutContext;

import app.util10.DateUtils;

public final class CalendarView2 extends ViewGroup {
    public MonthData month;
    public int cellWidth;
    public final int dividerHeight;
    /**
     * Number of empty columns before day one; the first day is placed at firstDayOffset *
     * cellWidth from the left.
     */
    public int firstDayOffset;
    public DayClickListener listener;
    public ChooseCombiner chooseCombiner = new ChooseCombiner();
    /**
     * Fixed at 31 cells, one per possible day of a month; an index is a zero-based day, so index 0
     * shows "1".
     */
    public final DayView[] dayViews;
    /**
     * Six divider views, handed out through rowLayout; once all six are used, later rows get no
     * divider.
     */
    public final View[] dividers;
    public final LayoutContext rowLayout;
    /**
     * Set in onMeasure from the first cell's measured height, and used as every row's height in
     * onLayout.
     */
    public int cellHeight;
    public int daysInMonth;
    /**
     * Zero-based day drawn with the today colours (state 3); -1 matches no cell.
     */
    public int selectedIndex;

    public CalendarView2(Context context) {
        super(context);
        ArrayList pool = MonthData.POOL;
        this.dayViews = new DayView[31];
        this.dividers = new View[6];
        this.selectedIndex = -1;
        this.firstDayOffset = 0;
        this.daysInMonth = 0;
        this.cellWidth = 0;
        this.cellHeight = 0;
        for (int index = 0; index < 31; index = index + 1) {
            DayView dayView = new DayView(context);
            // Reset the ConstraintLayout state of the new cell.
            dayView.a = new SparseArray();
            dayView.b = new ArrayList(4);
            dayView.c = new j2.e_2();
            dayView.d = 0;
            dayView.e = 0;
            dayView.f = Integer.MAX_VALUE;
            dayView.i = Integer.MAX_VALUE;
            dayView.v = true;
            dayView.w = 257;
            dayView.j0 = null;
            dayView.k0 = null;
            dayView.l0 = -1;
            dayView.m0 = new HashMap<>();
            dayView.n0 = new SparseArray();
            dayView.o0 = new m2.f_2(dayView, dayView);
            dayView.b(null, 0);

            dayView.style = new DayStyle();
            View.inflate(context, R.layout.calendar_day_item, dayView);
            // verticalPadding is in dp; for example, 4 at density 2.5 gives 10 px above and below
            // each cell.
            int marginPx = (int) (dayView.style.verticalPadding * dayView.getResources().getDisplayMetrics().density);
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, though onMeasure later
            // forces exact sizes on every cell.
            MarginLayoutParams layoutParams = new m2.e_2(-1, -2);
            layoutParams.bottomMargin = marginPx;
            layoutParams.topMargin = marginPx;
            dayView.setLayoutParams(layoutParams);
            dayView.backgroundView = dayView.findViewById(R.id.day_background);
            dayView.dayText = (TextView) dayView.findViewById(R.id.day_text);
            dayView.dayText.setGravity(Gravity.CENTER);
            dayView.dayText.setTextSize(dayView.style.textSize);
            dayView.dayText.setTypeface(dayView.style.textFont);

            dayViews[index] = dayView;
            addView(dayView);
        }

        // Half a dp, truncated to whole pixels, so any density below 2 gives a 0 px divider.
        this.dividerHeight = (int) (0.5f * getResources().getDisplayMetrics().density);
        for (int index = 0; index < 6; index = index + 1) {
            View view = new View(getContext());
            addView(view);
            dividers[index] = view;
        }
        // rowLayout hands out the dividers in order during onLayout, and its nextIndex is reset at
        // the start of each pass.
        rowLayout = new LayoutContext(dividers);
    }

    @Override // android.view.ViewGroup
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MonthData monthData = getValue();
        if (monthData != null) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            DayView[] dayViewArr = this.dayViews;
            // The first cell is measured with the parent's own specs only to learn the natural row
            // height.
            dayViewArr[0].measure(widthMeasureSpec, heightMeasureSpec);
            int cellCount = this.firstDayOffset + this.daysInMonth;
            ArrayList arrayList = MonthData.POOL;
            // Ceiling of cellCount / 7; for example, offset 3 and 31 days gives 34 cells, which is
            // 4 full rows plus 1, so 5 rows.
            int rows = (cellCount / 7) + (cellCount % 7 != 0 ? 1 : 0);
            // Each row counts its cell height plus one divider, matching onLayout, which places a
            // divider after every finished row.
            int measuredHeight = (dayViewArr[0].getMeasuredHeight() * rows) + (this.dividerHeight * rows);
            setMeasuredDimension(size, measuredHeight);
            // Integer division drops the remainder; a width of 1080 gives 154 px cells and leaves
            // 2 px unused.
            this.cellWidth = size / 7;
            this.cellHeight = dayViewArr[0].getMeasuredHeight();
            // 1073741824 is MeasureSpec.EXACTLY, which forces every cell, including those past the
            // last day, to exactly one grid slot.
            int makeMeasureSpec = MeasureSpec.makeMeasureSpec(this.cellWidth, 1073741824);
            int makeMeasureSpec2 = MeasureSpec.makeMeasureSpec(this.cellHeight, 1073741824);
            for (DayView dayView : this.dayViews) {
                dayView.measure(makeMeasureSpec, makeMeasureSpec2);
            }
            View[] viewArr = this.dividers;
            int makeMeasureSpec3 = MeasureSpec.makeMeasureSpec(this.dividerHeight, 1073741824);
            for (View view2 : viewArr) {
                // Dividers take the parent's width spec and an exact dividerHeight.
                view2.measure(widthMeasureSpec, makeMeasureSpec3);
            }
        }
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MonthData monthData = getValue();
        if (monthData != null) {
            int x = 0;
            // Starts the first row firstDayOffset columns in from the left.
            for (int column = 0; column < this.firstDayOffset; column = column + 1) {
                x += this.cellWidth;
            }
            // cellBottom tracks the absolute bottom edge of the current row.
            int cellBottom = this.cellHeight;
            Date date = this.month.startDate;
            Ea.b_2 range = this.month.range;
            Integer firstEnabled = -1;
            Integer lastEnabled;
            // Without a start date or range, both bounds stay -1, so the range check below marks
            // every day of the month as disabled (state 1).
            if (date == null) {
                lastEnabled = firstEnabled;
            } else if (range == null) {
                lastEnabled = firstEnabled;
            } else {
                // Calendar field 5 is DAY_OF_MONTH, so this gives the month's length, for example
                // 30 for a 30-day month.
                int monthLength = DateUtils.toCalendar(date).getActualMaximum(5);
                Date rangeStart;
                // When range.b is null, the start falls back to the first of the month.
                if (range.b == null) {
                    Calendar calendar = DateUtils.toCalendar(date);
                    calendar.set(5, 1);
                    rangeStart = calendar.getTime();
                } else {
                    rangeStart = new Date(((Date) range.b).getTime());
                }
                Date rangeEnd;
                // When range.c is null, the end falls back to the last day of the month, taken on
                // the later of the start and the month date.
                if (range.c == null) {
                    Calendar calendar2 = DateUtils.toCalendar(DateUtils.getLaterDate(rangeStart, date));
                    calendar2.set(5, monthLength);
                    rangeEnd = calendar2.getTime();
                } else {
                    rangeEnd = new Date(((Date) range.c).getTime());
                }
                Calendar[] calendarArr = new Calendar[3];
                // If the end comes before the start, both bounds become the end date, so at most
                // that one day is enabled.
                Date earlierDate = DateUtils.getEarlierDate(rangeStart, rangeEnd);
                Date laterDate = DateUtils.getLaterDate(earlierDate, rangeEnd);
                calendarArr[0] = DateUtils.toCalendar(date);
                calendarArr[1] = DateUtils.toCalendar(earlierDate);
                calendarArr[2] = DateUtils.toCalendar(laterDate);
                // Picks the calendar with the smallest YEAR (field 1) as the base for day
                // numbering.
                Calendar earliest = calendarArr[0];
                for (int index = 1; index < 3; index = index + 1) {
                    if (earliest.get(1) > calendarArr[index].get(1)) {
                        earliest = calendarArr[index];
                    }
                }
                long time = earliest.getTime().getTime();
                // Days in the whole years between the earliest year and each date's year.
                long[] yearDays = new long[3];
                for (int index = 0; index < 3; index = index + 1) {
                    Calendar calendar5 = DateUtils.toCalendar(new Date(time));
                    int years = calendarArr[index].get(1) - calendar5.get(1);
                    for (int year = 0; year < years; year = year + 1) {
                        // Field 6 is DAY_OF_YEAR, so each whole year crossed adds 365 or 366,
                        // which keeps day numbers comparable across a year boundary.
                        yearDays[index] = yearDays[index] + calendar5.getActualMaximum(6);
                        calendar5.add(1, 1);
                    }
                }
                // Moves to the first of the month after the year offsets are taken; the year is
                // unchanged, so yearDays[0] still holds.
                calendarArr[0].set(5, 1);
                long monthStart = yearDays[0] + calendarArr[0].get(6);
                long rangeStartDay = yearDays[1] + calendarArr[1].get(6);
                // Example: if the month starts at day 32 of the base year and the range runs from
                // day 40 to day 45, the enabled indices are 8 through 13.
                long rangeEndDay = yearDays[2] + calendarArr[2].get(6);
                lastEnabled = firstEnabled;
                // firstEnabled and lastEnabled end as the first and last zero-based days inside
                // the range, or stay -1 if no day is.
                for (int day = 0; day < monthLength; day = day + 1) {
                    long dayNumber = day + monthStart;
                    if (dayNumber >= rangeStartDay && dayNumber <= rangeEndDay) {
                        if (firstEnabled.intValue() < 0) {
                            firstEnabled = Integer.valueOf(day);
                        }
                        lastEnabled = Integer.valueOf(day);
                    }
                }
            }
            ArrayList selectedDays;
            // Collects the zero-based indices of selected dates in the same month and year as
            // startDate; with no selection the list stays null, so no cell gets state 2.
            if (!this.month.selectedDates.isEmpty()) {
                Date monthDate = this.month.startDate;
                ArrayList dates = this.month.selectedDates;
                selectedDays = new ArrayList();
                for (int index = 0; index < dates.size(); index = index + 1) {
                    Date selectedDate = (Date) dates.get(index);
                    Calendar instance = Calendar.getInstance();
                    // A null startDate leaves the current date as the month to compare against,
                    // and a null selected date likewise compares as today.
                    if (monthDate != null) {
                        instance.setTime(monthDate);
                    }
                    int currentMonth = instance.get(2);
                    int currentYear = instance.get(1);
                    if (selectedDate != null) {
                        instance.setTime(selectedDate);
                    }
                    // Both Calendar.MONTH and Calendar.YEAR are compared.
                    if (currentMonth == instance.get(2) && currentYear == instance.get(1)) {
                        Calendar instance2 = Calendar.getInstance();
                        if (selectedDate != null) {
                            instance2.setTime(selectedDate);
                        }
                        // Field 5 minus one turns the 1-based day of the month into a cell index.
                        selectedDays.add(Integer.valueOf(instance2.get(5) - 1));
                    }
                }
            } else {
                selectedDays = null;
            }
            // position is the 1-based grid slot of the current cell, so a multiple of 7 marks the
            // last column; for example, offset 3 puts index 3 at slot 7, which ends the first row.
            int position = this.firstDayOffset + 1;
            // Dividers are handed out from the first one again on every layout pass.
            this.rowLayout.nextIndex = 0;
            int index = 0;
            int y = 0;
            boolean previousRowEnd = false;
            LayoutContext layoutContext;
            while (true) {
                int length = dayViews.length;
                layoutContext = this.rowLayout;
                if (index >= length) {
                    break;
                }
                ArrayList arrayList4 = MonthData.POOL;
                boolean rowEnd = position % 7 == 0;
                DayCell dayCell;
                if (index < this.daysInMonth) {
                    // Base state is 3 for selectedIndex; otherwise it is 4 for the first or last
                    // column of a row (the previous cell ended a row, or this one does); otherwise
                    // it is 0.
                    dayCell = DayCell.obtain(index == this.selectedIndex ? 3 : !previousRowEnd && !rowEnd ? 0 : 4, index);
                    // Days outside the range become state 1 and lose any base state; selected days
                    // inside the range become state 2, overriding even 3 and 4.
                    if (index >= firstEnabled.intValue() && index <= lastEnabled.intValue()) {
                        if (selectedDays != null && selectedDays.contains(index)) {
                            dayCell.state = 2;
                        }
                    } else {
                        dayCell.state = 1;
                    }
                    // Only days that belong to the month get a click handler, and it is given this
                    // view.
                    dayViews[index].setOnClickListener(new ClickHandler(this, 0));
                } else {
                    // Cells past the month's end get state 1 and day -1, so they show no text and
                    // are disabled, yet they still take grid slots.
                    dayCell = DayCell.obtain(1, -1);
                    dayViews[index].setOnClickListener(null);
                }
                DayView dayView = dayViews[index];
                DayStyle dayStyle = this.chooseCombiner.dayStyle;
                // The cell's previous DayCell is reset and returned to the shared pool; the
                // contains check keeps the same object from being pooled twice.
                if (dayView.getValue() != null) {
                    DayCell value = dayView.getValue();
                    ArrayList arrayList5 = DayCell.pool;
                    if (!arrayList5.contains(value)) {
                        value.state = 0;
                        value.day = -1;
                        arrayList5.add(value);
                    }
                }
                dayView.dayInfo = dayCell;
                dayView.style = dayStyle;
                TextView textView = dayView.dayText;
                int day = dayCell.day;
                String text;
                // Day -1 on trailing cells gives an empty label; index 0 shows "1".
                if (day >= 0 && day <= 31) {
                    text = String.valueOf(day + 1);
                } else {
                    text = "";
                }
                textView.setText(text);
                TextView textView2 = dayView.dayText;
                int textState = dayCell.state;
                // The state codes map to colours as follows: 0 normal, 1 invalid, 2 selected, 3
                // today, 4 stress.
                if (textState == 0) {
                    textView2.setTextColor(dayStyle.normalTextColor);
                } else if (textState == 1) {
                    textView2.setTextColor(dayStyle.invalidTextColor);
                } else if (textState == 2) {
                    textView2.setTextColor(dayStyle.selectTextColor);
                } else if (textState == 3) {
                    textView2.setTextColor(dayStyle.todayTextColor);
                } else if (textState == 4) {
                    textView2.setTextColor(dayStyle.stressTextColor);
                }
                View view = dayView.backgroundView;
                int backgroundState = dayCell.state;
                // Only states 2 and 3 draw a filled circle; state 1 also disables the cell.
                if (backgroundState == 0) {
                    DayView.setCircleBackground(view, 0);
                    dayView.setEnabled(true);
                } else if (backgroundState == 1) {
                    DayView.setCircleBackground(view, 0);
                    dayView.setEnabled(false);
                } else if (backgroundState == 2) {
                    DayView.setCircleBackground(view, dayStyle.selectBackgroundColor);
                    dayView.setEnabled(true);
                } else if (backgroundState == 3) {
                    DayView.setCircleBackground(view, dayStyle.todayBackgroundColor);
                    dayView.setEnabled(true);
                } else if (backgroundState == 4) {
                    DayView.setCircleBackground(view, 0);
                    dayView.setEnabled(true);
                }
                // cellBottom is this row's absolute bottom edge, not a height.
                this.dayViews[index].layout(x, y, this.cellWidth + x, cellBottom);
                // At the end of a row, y moves down one cell and then by the divider height if a
                // divider is left, and x returns to the left edge.
                if (rowEnd) {
                    y += this.cellHeight;
                    int dividerIndex = layoutContext.nextIndex;
                    View[] viewArr = (View[]) layoutContext.views;
                    if (dividerIndex < viewArr.length) {
                        int dividerBottom = layoutContext.height + y;
                        viewArr[dividerIndex].layout(0, y, layoutContext.width, dividerBottom);
                        layoutContext.nextIndex++;
                        y = dividerBottom;
                    }
                    cellBottom = this.cellHeight + y;
                    x = 0;
                } else {
                    x += this.cellWidth;
                }
                index++;
                position++;
                previousRowEnd = rowEnd;
            }
            // After the loop, one more divider goes below the row where the loop stopped, if any
            // divider remains; y is still that row's top, hence the added cellHeight.
            int dividerTop = y + this.cellHeight;
            int dividerIndex = layoutContext.nextIndex;
            View[] viewArr2 = (View[]) layoutContext.views;
            if (dividerIndex >= viewArr2.length) {
                return;
            }
            int dividerBottom = layoutContext.height + dividerTop;
            viewArr2[dividerIndex].layout(0, dividerTop, layoutContext.width, dividerBottom);
            layoutContext.nextIndex++;
        }
    }

    /**
     * Returns the month field; a null result makes onMeasure and onLayout do nothing.
     */
    public MonthData getValue() {
        return this.month;
    }

    /**
     * The listener is only stored here; the ClickHandler attached to each day receives this view.
     */
    public void setOnDayInMonthClickListener(DayClickListener dayClickListener) {
        this.listener = dayClickListener;
    }
}
