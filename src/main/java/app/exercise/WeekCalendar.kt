/*
 * Draws a grid of whole Sunday-to-Saturday weeks that covers the selected date range. It has a
 * header row of one-letter weekday labels, then one row of seven DayItem cells per week, with
 * every cell given equal weight. Week starts come from moving the range's start back to its Sunday
 * and stepping seven days at a time.
 */
package app.exercise

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calendar.CalendarConstants
import app.calendar.CalendarUiState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

@Composable
fun BoxScope.WeekCalendar(
    range: CalendarUiState,
    startPadding: Dp,
    topPadding: Dp,
    endPadding: Dp,
    bottomPadding: Dp,
) {

    // Each side gets 10.dp more than the padding the caller passes in.
    Column(
        modifier = Modifier
            .padding(
                start = startPadding + 10.dp,
                top = topPadding + 10.dp,
                end = endPadding + 10.dp,
                bottom = bottomPadding + 10.dp,
            )
            .fillMaxWidth()
    ) {

        // 星期栏
        Row {
            CalendarConstants.weekDays.forEach { day ->
                WeekdayLabel(Modifier.weight(1f), day.name.take(1))
            }
        }

        val weeks = mutableListOf<LocalDate>()

        var current = range.selectedStartDate
            .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        // end is the Saturday of the week that holds selectedEndDate, and current is always a
        // Sunday, so the loop below always includes that last week.
        val end = range.selectedEndDate
            .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
            .plusDays(6)

        // Example: the range starts on a Wednesday and ends on the Tuesday 13 days later. current
        // starts 3 days before the start, and end is 17 days after it. Week starts at -3, 4 and 11
        // are added, and 18 stops the loop, giving three rows.
        while (current < end) {
            weeks.add(current)
            current = current.plusDays(7)
        }

        weeks.forEach { weekStart ->
            Row {
                // Each row shows seven days in a row from its Sunday, including days outside the
                // range, and every DayItem receives the whole range.
                repeat(7) { index ->
                    val day = weekStart.plusDays(index.toLong())

                    DayItem(
                        Modifier.weight(1f),
                        day,
                        range,
                    )
                }
            }
        }
    }
}
