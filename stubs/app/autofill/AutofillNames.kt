// Library names for a text field's autofill on focus (account.login.ComposeLambda kind 3): Compose ui's
// Autofill interface; AutofillEventSender stands in for ui's internal AndroidAutofill (the platform
// AutofillManager as `manager` and the view that reports the nodes).
@file:OptIn(ExperimentalComposeUiApi::class)

package app.autofill

import android.view.View
import android.view.autofill.AutofillManager
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.Autofill
import kotlin.math.roundToInt

class AutofillEventSender(@JvmField val view: View) : Autofill {
    @JvmField
    val manager: AutofillManager = checkNotNull(view.context.getSystemService(AutofillManager::class.java)) { "no autofill service" }

    override fun requestAutofillForNode(autofillNode: androidx.compose.ui.autofill.AutofillNode) {
        val bounds = autofillNode.boundingBox
            ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
        manager.notifyViewEntered(
            view, autofillNode.id,
            android.graphics.Rect(bounds.left.roundToInt(), bounds.top.roundToInt(), bounds.right.roundToInt(), bounds.bottom.roundToInt())
        )
    }

    override fun cancelAutofillForNode(autofillNode: androidx.compose.ui.autofill.AutofillNode) {
        manager.notifyViewExited(view, autofillNode.id)
    }
}
