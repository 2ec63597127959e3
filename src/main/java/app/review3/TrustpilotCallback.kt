/*
 * Adapts one-argument callbacks for the Trustpilot UI, with kind choosing the role. Kind 0 records
 * a selected answer and kind 1 stores a text layout. Any other kind turns a tap position into a
 * character offset, using the layout that a kind-1 instance stored in the same state.
 */
package app.review3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

class TrustpilotCallback(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val callback: Function1<Any?, Unit>
) : Function1<Any?, Unit> {

    constructor(
        state: MutableState<Any?>,
        callback: Function1<Any?, Unit>
    ) : this(0, state, callback)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val answer = p1 as TrustpilotAnswer
                // Tapping the same answer again neither rewrites the state nor calls back a second
                // time.
                if (state.value != answer) {
                    state.value = answer
                    callback.invoke(answer)
                }
            }
            1 -> {
                val annotated = p1 as TextLayoutResult
                state.value = annotated
                callback.invoke(annotated)
            }
            else -> {
                val position = p1 as Offset
                val annotated = state.value as TextLayoutResult?
                if (annotated != null) {
                    // The callback receives the character offset nearest the tap, not the tap
                    // position itself.
                    val bounds = annotated.multiParagraph.getOffsetForPosition(position)
                    callback.invoke(bounds)
                }
            }
        }
    }
}
