package app.compose

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.schedule.ScheduleTimeState
import app.screens.shared.SharedComposables
import app.ui.picker.TimeWheelPicker

/** The reminder time picker of a schedule page (LambdaDispatcher kind 18): the time wheel over [state], a turn writes it back. */
@Suppress("UNUSED_PARAMETER")
fun SharedComposables.ScheduleTimeContent(modifier: Modifier, state: ScheduleTimeState, composer: Composer, changed: Int) =
    composer.callComposable { TimeWheelPicker(modifier, 0, state.value) { state.value = it } }
