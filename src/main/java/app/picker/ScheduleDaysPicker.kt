package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The weekly schedule dialog's row of weekdays (app.schedule.ScheduleWeeklyDialog): one short day name each, Monday
 * first; a tap hands the day's ISO number (1 = Monday ... 7 = Sunday) to [onDaySelected].
 */
@Composable
fun ScheduleDaysPicker(modifier: Modifier, onDaySelected: (Int) -> Unit) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        for (day in DayOfWeek.values()) {
            Text(
                text = day.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                modifier = Modifier.clickable { onDaySelected(day.value) }.padding(8.dp)
            )
        }
    }
}
