package app.schedule

import androidx.compose.runtime.MutableState
import java.time.LocalTime

/** The reminder time a schedule page edits (app.compose.LambdaDispatcher kind 18; no caller builds that kind): a state holding the time. */
typealias ScheduleTimeState = MutableState<LocalTime>
