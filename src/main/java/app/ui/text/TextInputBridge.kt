/*
 * Connects a text field to the platform input method through a node, a running session job and a
 * session object. Starting input launches a coroutine in the node's scope that builds the session.
 * Later calls push text state, selection, composition, layout data and the focused rectangle
 * through that session to the input method. Stopping input cancels the job and updates the shared
 * input channel. Calls made while no session or node is set do nothing.
 */
package app.ui.text

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.ExtractedText
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.CoroutineStart
import coroutines.FlowBuilder
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.text.input.ImeAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/** Bridges a text field's input session to the IME system and the input session node. */
class TextInputBridge() : ModifierInput {
    /**
     * Set elsewhere and cleared only by detachInputNode; starting input and the keyboard show and
     * hide calls all need it.
     */
    var inputNode: StepSource? = null
    /**
     * The coroutine started by launchInputSession; stopInput cancels it and clears the field.
     */
    var inputJob: Job? = null
    /**
     * Read by the state, layout and focus-rect updates, each of which does nothing while it is
     * null.
     */
    var inputSession: InputSession? = null
    /**
     * Created lazily by ensureInputChannel and kept afterwards.
     */
    var inputChannel: MutableSharedFlow<Any?>? = null

    /**
     * Starts a session with no request, so no initial text, IME options or callbacks are passed to
     * it.
     */
    override fun startInput() {
        launchInputSession(null)
    }

    override fun hideSoftwareKeyboard() {
        val inputNode = this.inputNode
        if (inputNode != null) {
            // If the lookup from the node finds no keyboard controller, nothing is hidden.
            val node = AppUtils.findViewTag(inputNode, Layouts.ROOT) as SoftwareKeyboardController?
            if (node != null) {
                (node as SoftwareKeyboardController).hide()
            }
        }
    }

    override fun updateTextLayoutResult(
        state: androidx.compose.ui.text.input.TextFieldValue,
        layout: OffsetMapping,
        layoutResult: TextLayoutResult,
        callback: Function1<Matrix, Unit>,
        textBounds: androidx.compose.ui.geometry.Rect,
        clipBounds: androidx.compose.ui.geometry.Rect
    ) {
        val inputSession = this.inputSession
        if (inputSession != null) {
            val lock: TextLayoutLock = inputSession.lock
            // All five fields are written under the lock's monitor, so a flush running inside the
            // same block always sees a complete, matching set of values.
            synchronized(lock.monitor, {
            lock.state = state
            lock.layout = layout
            lock.result = layoutResult
            lock.transform = textBounds
            lock.bounds = clipBounds
            // A flush happens only when one of the two pending flags was set earlier; otherwise
            // the values wait for a later request.
            if (lock.pendingA || lock.pendingB) {
                lock.flush()
            }
        })
        }
    }

    override fun stopInput() {
        val inputJob = this.inputJob
        if (inputJob != null) {
            inputJob.cancel(null)
        }
        this.inputJob = null
        // This may create the channel if it does not yet exist; when Flags.enabled is false it
        // returns null and the channel step is skipped.
        val channel = ensureInputChannel()
        if (channel != null) {
            val flow = channel as MutableSharedFlow<Any?>
            // The update is computed from offset(), delta and extra while holding the flow's own
            // monitor, so those values cannot change between being read and being passed to
            // update.
            synchronized(flow, {
            flow.update(
                flow.offset() + flow.delta,
                flow.base,
                flow.offset() + flow.delta,
                flow.offset() + flow.delta + flow.extra
            )
        })
        }
    }

    override fun updateState(old: androidx.compose.ui.text.input.TextFieldValue?, new: androidx.compose.ui.text.input.TextFieldValue) {
        val inputSession = this.inputSession
        if (inputSession != null) {
            // The change counts as no change only when both the selection and the composition
            // match the session's previous state.
            var selectionChanged = true
            val sameSelection = TextLayoutBuilder.equals(inputSession.state.selection, new.selection)
            if (sameSelection && inputSession.state.composition == new.composition) {
                selectionChanged = false
            }
            inputSession.state = new
            // Observers are held through references whose get() may return null; those entries are
            // skipped and are not removed.
            for (ref in inputSession.observers) {
                val observer = ref.get()
                if (observer != null) {
                    observer.state = new
                }
            }

            val lock: TextLayoutLock = inputSession.lock
            // Clearing the cached layout data under the lock stops a later flush from reporting
            // layout computed for the previous text.
            synchronized(lock.monitor, {
            lock.state = null
            lock.layout = null
            lock.result = null
            lock.transform = null
            lock.bounds = null
        })
            // With identical old and new values only the selection can need reporting; a missing
            // composition is sent as -1 for both its start and end.
            if (old == new) {
                if (selectionChanged) {
                    val connection: TextInputConnection = inputSession.connection
                    val start: Int = TextLayoutBuilder.start(new.selection)
                    val end: Int = TextLayoutBuilder.end(new.selection)
                    val composition = inputSession.state.composition
                    val compositionStart: Int =
                        if (composition != null) TextLayoutBuilder.start(composition.value) else -1
                    val compositionEnd: Int =
                        if (composition != null) TextLayoutBuilder.end(composition.value) else -1
                    connection.inputMethod().updateSelection(connection.host as View, start, end, compositionStart, compositionEnd)
                    return
                }

                return
            }

            // The && binds before the ||: restart when the text differs, or when the selection is
            // equal but the composition changed. A null old never restarts, so the first state
            // goes straight to the observers.
            val restart = old != null && (!(old.text.text == new.text.text)
                    || TextLayoutBuilder.equals(old.selection, new.selection) && old.composition != new.composition)
            if (restart) {
                val connection = inputSession.connection
                connection.inputMethod().restartInput(connection.host as View)
                return
            }
            for (ref in inputSession.observers) {
                val observer = ref.get()
                if (observer != null) {
                    val inputState = inputSession.state
                    val connection: TextInputConnection = inputSession.connection
                    // Only active observers get the new state and the selection update; inactive
                    // ones already received the state in the loop above.
                    if (observer.active) {
                        observer.state = inputState
                        // Extracted text is sent only to observers that asked for it, tagged with
                        // that observer's token.
                        if (observer.showExtracted) {
                            val token = observer.token
                            val extracted: ExtractedText = ExtractedTexts.toExtractedText(inputState)
                            connection.inputMethod().updateExtractedText(connection.host as View, token, extracted)
                        }

                        val composition = inputState.composition
                        val selection = inputState.selection
                        val compositionStart: Int = if (composition != null) TextLayoutBuilder.start(composition.value) else -1
                        val compositionEnd: Int = if (composition != null) TextLayoutBuilder.end(composition.value) else -1
                        val selectionStart: Int = TextLayoutBuilder.start(selection)
                        val selectionEnd: Int = TextLayoutBuilder.end(selection)
                        connection.inputMethod().updateSelection(
                            connection.host as View,
                            selectionStart,
                            selectionEnd,
                            compositionStart,
                            compositionEnd
                        )
                    }
                }
            }
        }
    }

    override fun startInput(text: androidx.compose.ui.text.input.TextFieldValue, imeOptions: androidx.compose.ui.text.input.ImeOptions, onEditCommand: kotlin.Function1<List<androidx.compose.ui.text.input.EditCommand>, Unit>, onValueChange: Function1<ImeAction, Unit>) {
        // Packs the text, IME options and both callbacks into a request so the session can start
        // from this state.
        launchInputSession(SessionRequest(text, this, imeOptions, onEditCommand, onValueChange, 1))
    }

    override fun notifyFocusedRect(bounds: androidx.compose.ui.geometry.Rect) {
        val inputSession = this.inputSession
        if (inputSession != null) {
            inputSession.rect =
                Rect(Rounding.round(bounds.left), Rounding.round(bounds.top), Rounding.round(bounds.right), Rounding.round(bounds.bottom))
            // The view is asked to bring the rectangle on screen only while the session has no
            // observers; a copy of the stored Rect is passed.
            if (inputSession.observers.isEmpty()) {
                val inner = inputSession.rect
                if (inner != null) {
                    inputSession.view.requestRectangleOnScreen(Rect(inner))
                }
            }
        }
    }

    override fun showSoftwareKeyboard() {
        val inputNode = this.inputNode
        if (inputNode != null) {
            val node = AppUtils.findViewTag(inputNode, Layouts.ROOT) as SoftwareKeyboardController?
            if (node != null) {
                (node as SoftwareKeyboardController).show()
            }
        }
    }

    fun ensureInputChannel(): MutableSharedFlow<Any?>? {
        val pinned = this.inputChannel
        if (pinned != null) {
            return pinned
        } else if (!Flags.enabled) {
            return null
        } else {
            // DROP_LATEST means that when the buffer is full a new emission is discarded instead
            // of suspending the sender.
            val newInputChannel = FlowBuilder.create(2, BufferOverflow.DROP_LATEST)
            inputChannel = newInputChannel
            return newInputChannel
        }
    }

    fun launchInputSession(request: SessionRequest?) {
        val inputNode = this.inputNode
        if (inputNode != null) {
            val task = StartInputTask(request, this, inputNode, null, 1)
            // UNDISPATCHED runs the task on the current thread until its first suspension. When
            // the node is not active, inputJob is set to null and nothing is launched; with no
            // node, inputJob is left as it was.
            this.inputJob = if (inputNode.active) app.ui.text.Launcher.launch(
                inputNode.scope(),
                null,
                CoroutineStart.UNDISPATCHED,
                PlanSuspendTask(inputNode, task, null, 4),
                1
            ) else null
        }
    }

    fun detachInputNode(node: StepSource) {
        // A mismatch is only logged; the stored node is cleared in every case.
        if (inputNode != node) {
            Logs.e("Expected textInputModifierNode to be $node but was $inputNode")
        }
        this.inputNode = null
    }
}
