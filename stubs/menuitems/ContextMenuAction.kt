// Stand-in for Compose foundation's internal text context menu click lambdas, as account.login.ComposeLambda kinds 1 and 9
// build them: (scope, task) launches a text field action (cut, copy, paste) in the field's scope at once; kind 2 runs a
// labelled action's onClick with the open menu's state; kind 3 opens a text classification's intent.
package menuitems

import android.content.Context
import android.view.textclassifier.TextClassification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import textmenu.ActionHolder

class ContextMenuAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    constructor(scope: CoroutineScope, task: Any?) : this(0, scope, task)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke() {
        when (kind) {
            0 -> (first as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { (second as suspend () -> Unit).invoke() }
            2 -> ((first as ActionHolder).onClick as Function1<Any?, Any?>).invoke(second)
            3 -> (second as TextClassification).intent?.let { (first as Context).startActivity(it) }
            else -> throw IllegalStateException("ContextMenuAction kind $kind")
        }
    }
}
