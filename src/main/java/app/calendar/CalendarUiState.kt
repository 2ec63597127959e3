/*
 * Pairs a selected start and end date; equality and copies follow both dates.
 */
package app.calendar

import java.time.LocalDate

data class CalendarUiState(
    val selectedStartDate: LocalDate,
    val selectedEndDate: LocalDate
)
