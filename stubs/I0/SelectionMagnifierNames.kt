// Library names: Compose foundation's text-field selection manager (TextFieldSelectionManager, internal in foundation) and
// the text-layout parts it reads, under the short names that app.actions.ActionDispatcher kind 7 (foundation's
// calculateSelectionMagnifierCenterAndroid, merged into the app) uses: b0_2 the manager (i() currentDragPosition,
// l() transformedText, r its dragging handle, m() value, d state, b offsetMapping), e0_2 the handle switch map.
// `import I0.*` at the call site.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

package I0

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

typealias b0_2 = TextFieldSelectionManager

fun TextFieldSelectionManager.i(): Offset? = currentDragPosition
fun TextFieldSelectionManager.l(): AnnotatedString? = transformedText
fun TextFieldSelectionManager.m(): TextFieldValue = value

/** The handle being dragged, as the app's handle enum (ui.compose.F_2, in Handle's order). */
val TextFieldSelectionManager.r: State<ui.compose.F_2?>
    get() = mutableStateOf(draggingHandle?.let { ui.compose.F_2.entries[it.ordinal] })
val TextFieldSelectionManager.d: FieldStateRef? get() = this.state?.let { FieldStateRef(it) }
val TextFieldSelectionManager.b: OffsetMapping get() = offsetMapping

val AnnotatedString.b: String get() = this.text

/** The selection packed as compiled code holds a TextRange: start in the high 32 bits, end in the low. */
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)

/**
 * The manager's field state (LegacyTextFieldState, internal: held here so that app code can name it): d() its
 * layout result, a its text delegate (whose a is the laid-out text).
 */
class FieldStateRef(private val state: Any) {
    fun d(): LayoutProxyRef? = (state as LegacyTextFieldState).layoutResult?.let { LayoutProxyRef(it) }
    val a: DelegateRef get() = DelegateRef((state as LegacyTextFieldState).textDelegate.text)
}

/** The text delegate's text (TextDelegate.text). */
class DelegateRef(@JvmField val a: AnnotatedString)

/** The field's layout result (TextLayoutResultProxy, internal): d(position) translates a decoration-box offset to the inner text's, a the result. */
class LayoutProxyRef(private val proxy: Any) {
    fun d(position: Long): Long =
        (proxy as TextLayoutResultProxy).translateDecorationToInnerCoordinates(Offset(position)).packedValue
    val a: TextLayoutResult get() = (proxy as TextLayoutResultProxy).value
}

fun OffsetMapping.v(offset: Int): Int = originalToTransformed(offset)

val TextLayoutResult.b: MultiParagraph get() = multiParagraph
fun TextLayoutResult.d(line: Int): Float = getLineLeft(line)
fun TextLayoutResult.e(line: Int): Float = getLineRight(line)

fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)
fun MultiParagraph.f(line: Int): Float = getLineTop(line)
fun MultiParagraph.b(line: Int): Float = getLineBottom(line)

/** The when-map over the handle: Cursor 1, SelectionStart 2, SelectionEnd 3. */
object e0_2 {
    @JvmField val `$SwitchMap$x0$F_2` = intArrayOf(1, 2, 3)
}
