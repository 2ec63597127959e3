/*
 * Shows the settings section for one day, capping the requested day at the pair's first value; for
 * example, requested 9 with pair (7, x) gives day 7 of 7.
 */
package plan.detail.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.help.HelpSections

@Composable
fun DaySelectorItem(requestedDay: Int, dayScrollState: MutableState<Pair<Int, Int>>) {
    val lastDay = dayScrollState.value.first
    val currentDay = minOf(requestedDay, lastDay)
    val totalDays = dayScrollState.value.first
    HelpSections.settingsSection(dayNumber = currentDay,  totalDays = totalDays)
}
