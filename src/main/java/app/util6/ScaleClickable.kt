package app.util6

import androidx.compose.ui.Modifier
import util.pressClickable

/** Clickable that shrinks a little while pressed, without the ripple (ScheduleSetTimeDialog's save button): util.pressClickable. */
fun Modifier.scaleClickable(onClick: () -> Unit): Modifier = pressClickable(true, true, onClick)
