// Stand-ins for Compose's legacy text-input service internals as app.ui.text.TextInputBridge (foundation's
// AndroidLegacyPlatformTextInputServiceAdapter in compiled form) uses them. The bridge's interface ModifierInput is
// ui-text's PlatformTextInputService; its parameter types are named one place off in the compiled form: TextFieldValue
// is ImeOptions. InputSession is
// the input-method request (its layout lock = the cursor-anchor controller, the connections it made, the view and the
// focused rect; its connection is the stand-in TextInputConnection); TextLayoutBuilder reads text ranges; the
// keyboard controller is looked up from the node's composition locals (Layouts.ROOT); StartInputTask holds the session.
package app.ui.text

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow

typealias TextFieldValue = androidx.compose.ui.text.input.ImeOptions
typealias Launcher = app.coroutine.context.CoroutineBuilders

interface ModifierInput {
    fun startInput()
    fun startInput(text: androidx.compose.ui.text.input.TextFieldValue, imeOptions: androidx.compose.ui.text.input.ImeOptions, onEditCommand: Function1<List<androidx.compose.ui.text.input.EditCommand>, Unit>, onValueChange: Function1<ImeAction, Unit>)
    fun stopInput()
    fun showSoftwareKeyboard()
    fun hideSoftwareKeyboard()
    fun updateState(old: androidx.compose.ui.text.input.TextFieldValue?, new: androidx.compose.ui.text.input.TextFieldValue)
    fun notifyFocusedRect(bounds: androidx.compose.ui.geometry.Rect)
    fun updateTextLayoutResult(
        state: androidx.compose.ui.text.input.TextFieldValue, layout: OffsetMapping, layoutResult: TextLayoutResult, callback: Function1<Matrix, Unit>, textBounds: androidx.compose.ui.geometry.Rect,
        clipBounds: androidx.compose.ui.geometry.Rect,
    )
}

/** The cursor-anchor info's inputs, written under [monitor]; flush hands them on while an update is pending. */
class TextLayoutLock {
    val monitor = Any()
    var state: androidx.compose.ui.text.input.TextFieldValue? = null
    var layout: OffsetMapping? = null
    var result: TextLayoutResult? = null
    var transform: androidx.compose.ui.geometry.Rect? = null
    var bounds: androidx.compose.ui.geometry.Rect? = null
    var pendingA = false
    var pendingB = false
    var flushed = 0

    fun flush() {
        flushed++
        pendingA = false
    }
}

/** One input connection the session made: the state it shows, whether it is active, and its extracted-text request. */
class InputObserver(var state: androidx.compose.ui.text.input.TextFieldValue) {
    var active = true
    var showExtracted = false
    var token = 0
}

class InputSession(val view: View, var state: androidx.compose.ui.text.input.TextFieldValue) {
    val lock = TextLayoutLock()
    val observers = ArrayList<WeakReference<InputObserver>>()
    val connection = TextInputConnection(view)
    var rect: Rect? = null
}

/** What startInput asks the session for: the value, its IME options and callbacks, the bridge. */
class SessionRequest(
    val value: androidx.compose.ui.text.input.TextFieldValue, val bridge: Any, val imeOptions: androidx.compose.ui.text.input.ImeOptions, val onEditCommand: Function1<List<androidx.compose.ui.text.input.EditCommand>, Unit>,
    val onImeAction: Function1<ImeAction, Unit>, val kind: Int,
)

/** The session's block: it holds the input session open until it is cancelled (stopInput cancels the job). */
@Suppress("UNUSED_PARAMETER")
class StartInputTask(
    val request: SessionRequest?, val bridge: Any, val node: StepSource, completion: Continuation<*>?, val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitCancellation()
    }
}

/** Text ranges as the bridge reads them. */
object TextLayoutBuilder {
    fun equals(a: TextRange, b: TextRange): Boolean = a == b
    fun start(range: TextRange): Int = range.start
    fun end(range: TextRange): Int = range.end
}

/** A range as its compiled form reads it (value: the range itself). */
val TextRange.value: TextRange get() = this

/** A value's text as the compiled form reads it (the annotated string's text: the same String). */
val String.text: String get() = this

object ExtractedTexts {
    /** The value as extracted text: the whole text, its selection, single-line when it holds no line break. */
    fun toExtractedText(state: androidx.compose.ui.text.input.TextFieldValue): ExtractedText = ExtractedText().apply {
        text = state.text
        startOffset = 0
        partialStartOffset = -1
        partialEndOffset = -1
        selectionStart = state.selection.min
        selectionEnd = state.selection.max
        flags = if ('\n' in state.text) 0 else ExtractedText.FLAG_SINGLE_LINE
    }
}

object Rounding {
    fun round(value: Float): Int = value.roundToInt()
}

object Flags {
    /** Whether the input channel is made (off, as the bridge's channel is optional). */
    var enabled = false
}

object Layouts {
    val ROOT: CompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
}

object AppUtils {
    /** The node's value of [local] (null when the node reads no composition locals). */
    fun findViewTag(node: StepSource, local: CompositionLocal<*>): Any? =
        (node as? CompositionLocalConsumerModifierNode)?.currentValueOf(local)
}

object Logs {
    fun e(message: String) = android.util.Log.e("TextInputBridge", message)
}

// The input channel's reset (SharedFlowImpl's updateBufferLocked as resetReplayCache calls it): the internal indices are
// not reachable, so the offsets read 0 and update resets the replay cache.
fun MutableSharedFlow<Any?>.offset(): Long = 0L
val MutableSharedFlow<Any?>.delta: Long get() = 0L
val MutableSharedFlow<Any?>.base: Long get() = 0L
val MutableSharedFlow<Any?>.extra: Long get() = 0L

@Suppress("UNUSED_PARAMETER")
fun MutableSharedFlow<Any?>.update(replayIndex: Long, minCollectorIndex: Long, bufferEnd: Long, queueEnd: Long) = resetReplayCache()
