package app.exercise

import M0.callComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.calendar.CalendarUiState
import app.units.PlanDetails
import java.time.LocalDate

/**
 * The program calendar's day cell (DayItem) in the compiled form that app.guide.ComposeLambda kind 8 calls it by:
 * the same modifier, day and calendar state.
 */
@Suppress("UNUSED_PARAMETER")
fun CalendarScreen(modifier: Modifier, day: LocalDate, calendarState: CalendarUiState, composer: Composer, changed: Int) =
    composer.callComposable { DayItem(modifier, day, calendarState) }

/**
 * The program calendar's range panel as the onboarding list's item kind 0 draws it (ExerciseItemContent): the calendar
 * section over the same view model.
 */
@Composable
fun CalendarRangePanel(modifier: Modifier, viewModel: OnboardingViewModel) = CalendarSection(modifier, viewModel)

/**
 * The goal header's scaffold as the onboarding list's other item draws it (ExerciseItemContent hands only the modifier
 * and the view model): no plan is read and no click is given, so the header's chart is not clickable.
 */
@Composable
fun ContentScaffold(modifier: Modifier, viewModel: OnboardingViewModel) =
    ContentScaffold(modifier, PlanDetails(), enabled = false, viewModel = viewModel, onClick = {})
