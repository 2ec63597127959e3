// Library names for app.compose.LambdaDispatcher kind 10 (foundation's text-field context-menu builder, merged into the
// app): the text-field selection manager's editable state (m), its text (l().b), its selection when not collapsed (w, a
// TextRange read packed as a), its offset mapping (b, v = originalToTransformed) and its text classifier holder (j).
// The served foundation (1.7) keeps no text classifier on the manager, so j is always null and the menu gets the default
// items and the process-text items only; TextClassifierHolder / ClassificationJob stand in for the holder's type.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping

val TextFieldSelectionManager.m: State<Boolean> get() = mutableStateOf(editable)
fun TextFieldSelectionManager.l(): AnnotatedString? = transformedText
val AnnotatedString.b: String get() = text
val TextFieldSelectionManager.w: TextRange? get() = value.selection.takeIf { !it.collapsed }
/** Equality of two packed ranges (J1's TextRange.Companion.b, for this package). */
fun TextRange.Companion.b(first: Long, second: Long): Boolean = first == second
val TextRange.a: Long get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
val TextFieldSelectionManager.b: OffsetMapping get() = offsetMapping
fun OffsetMapping.v(offset: Int): Int = originalToTransformed(offset)
val TextFieldSelectionManager.j: TextClassifierHolder? get() = null

/** A text classifier's pending work: e() whether it finished, m(cause) cancels it. */
class ClassificationJob {
    @JvmField var done = false
    fun e(): Boolean = done
    fun m(cause: Throwable?) {
        done = true
    }
}

/** A text classifier holder: h the menu anchor, e its job, g the last classification (I0.O_2). */
class TextClassifierHolder(@JvmField val h: Any?, @JvmField val e: ClassificationJob, @JvmField val g: State<I0.O_2?>)
