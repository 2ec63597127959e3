package app.exercise

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.CalendarUiState
import java.time.LocalDate

/**
 * The program calendar's day cell (DayItem) in the compiled form that app.guide.ComposeLambda kind 8 calls it by:
 * the same modifier, day and calendar state.
 */
@Suppress("UNUSED_PARAMETER")
fun CalendarScreen(modifier: Modifier, day: LocalDate, calendarState: CalendarUiState, composer: Composer, changed: Int) =
    composer.callComposable { DayItem(modifier, day, calendarState) }
