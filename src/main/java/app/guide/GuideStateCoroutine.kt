/*
 * Runs one state-syncing step chosen by branch, reading source and writing target. Branch 0 keeps
 * a TextFieldValue in line with a plain string. Branch 1 turns an account sync result into a
 * visible flag through AuthScreens.setVisibleFlag. Any other branch carries a true flag forward.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.account.FailureResult
import app.account.SyncStateS as SyncStateDone
import app.account.SyncStateP as SyncStatePending

class GuideStateCoroutine(
    private val branch: Int,
    private val source: MutableState<Any?>,
    private val target: MutableState<Any?>
) {
    suspend fun invokeSuspend() {
        when (branch) {
            0 -> {
                val editText = source.value as String
                val text = editText.length
                val textFieldValueState = target.value as TextFieldValue
                // Writes only when the text differs or the cursor is not collapsed at the end, so
                // a field already in sync is left as is. Example: source "ab" with target
                // selection 0..0 becomes selection 2..2.
                if (textFieldValueState.text != source.value ||
                    textFieldValueState.selection.end != text ||
                    textFieldValueState.selection.start != text
                ) {
                    val textFieldValue = TextFieldValue(
                        source.value as String,
                        TextRange(text, text)
                    )
                    target.value = textFieldValue
                }
            }

            1 -> {
                val productDetailsResult = source.value
                // Failure and pending results show the flag, a done result hides it, and any other
                // value leaves target unchanged.
                if (productDetailsResult is FailureResult || productDetailsResult is SyncStatePending) {
                    AuthScreens.setVisibleFlag(target, true)
                } else if (productDetailsResult is SyncStateDone) {
                    AuthScreens.setVisibleFlag(target, false)
                }
            }

            else -> {
                val bool = source.value as Boolean
                // Only ever sets target to true; a false source never clears it.
                if (bool) {
                    target.value = true
                }
            }
        }
    }
}
