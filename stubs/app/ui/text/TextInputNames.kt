// Stand-ins for Compose foundation's internal text-input pieces that PlanSuspendTask's merged kinds run:
// PlatformTextInputModifierNode and its session block (task 4: establishTextInputSession, the
// public compose-ui call it hands on to); TextInputSession is the legacy input adapter whose stylus-handwriting
// trigger events() gives, TextInputListener the input method manager that starts handwriting, ListenerCollector the
// collector between them (task 2); CursorBlinkState is the cursor animation state (alpha, blinks) of task 3.
@file:Suppress("UNCHECKED_CAST")

package app.ui.text

import androidx.compose.runtime.mutableFloatStateOf
import app.flow.EventFlow
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

class TextInputSession(private val trigger: EventFlow?) {
    fun events(): EventFlow? = trigger
}

fun interface TextInputListener {
    fun startStylusHandwriting()
}

/** Each event of the trigger starts stylus handwriting on the listener (kind 0). */
class ListenerCollector(val listener: TextInputListener, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        listener.startStylusHandwriting()
    }
}

/**
 * The cursor's alpha (1 shown, 0 hidden), whether it blinks, and [task], the running blink job
 * (SuspendBlock kind 5 swaps it for a new one, whose PlanSuspendTask 3 first cancels the old one).
 */
class CursorBlinkState(val blinks: Boolean) {
    val alpha = CursorAlpha()
    val task = AtomicReference<Job?>(null)
}

/** SuspendBlock kind 5's name for the cursor blink state. */
typealias ProgressHandle = CursorBlinkState

class CursorAlpha {
    val state = mutableFloatStateOf(0f)

    fun setFloatValue(value: Float) {
        state.floatValue = value
    }
}
