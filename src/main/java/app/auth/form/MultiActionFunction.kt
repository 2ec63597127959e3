/*
 * Runs one of seven single-step actions on its argument, chosen by caseIndex, with payload as the
 * captured value that the action needs. Both param1 and payload are cast to the types the chosen
 * case expects, so a mismatched pair throws ClassCastException when invoked. Case 1 always throws,
 * case 4 returns null, and every other case returns Unit. Index 3 is the default, and any index
 * outside 0 to 5 runs the else branch.
 */
package app.auth.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import focus.value
import graphics.Dispatcher
import androidx.activity.OnBackPressedCallback
import handler.enabled
import layout.BoxWithConstraintsHelper
import layout.PopupMeasureResult
import ui.compose.TextLayoutParams
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstrainScope
import app.util7.bias
import app.util7.linkTo
import app.util7.ref

/**
 * Unified spec function for single-expression lambdas with captured variables.
 * caseIndex: 0=focus state setter, 1=database open error, 2=constraint, 3=boolean setter,
 *            4=list lookup, 5=layout result setter, 6=transform update
 */
class MultiActionFunction(
    private val payload: Any? = null,
    private val caseIndex: Int = 3
) : Function1<Any?, Any?> {

    override fun invoke(param1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val obj = param1 as FocusState
                (payload as MutableState<Any?>).value = (obj as FocusState).value()
            }
            1 -> {
                val error = param1 as Throwable
                // Payload is interpolated as the database name, and the received Throwable is kept
                // as the cause of the IllegalStateException.
                val message = "Unable to open database '$payload'. Was a proper path / name used in Room's database builder?"
                throw IllegalStateException(
                    message,
                    error
                )
            }
            2 -> {
                val c = param1 as ConstrainScope
                c.bias(0.5f, c.ref)
                c.top.linkTo(payload as ConstraintLayoutBaseScope.HorizontalAnchor, 36.0f)
            }
            3 -> {
                val b = param1 as Boolean
                // A null callback makes this case a no-op; otherwise its enabled flag follows the
                // Boolean argument.
                val p = payload as OnBackPressedCallback?
                if (p != null) {
                    p.enabled = b
                }
            }
            4 -> {
                val index = (param1 as Number).toInt()
                (payload as ArrayList<*>)[index]
                return null
            }
            5 -> {
                val result = param1 as PopupMeasureResult
                val p = (payload as TextLayoutParams).cache()
                if (p != null) {
                    p.layoutResult = result
                }
            }
            else -> {
                val scope = (param1 as Dispatcher).values
                val result = payload as PopupMeasureResult
                // The update runs only when isValid() is true on the captured result; otherwise
                // nothing changes and Unit is returned.
                if (result.isValid()) {
                    BoxWithConstraintsHelper.forResult(result).update(result, scope)
                }
            }
        }
        return Unit
    }
}
