// Stand-in for Compose foundation's internal text context menu label lambdas, as account.login.ComposeLambda kind 1
// builds them for its menu items: kind 0 is a labelled action's label (textmenu.ActionHolder), 1 a text
// classification's label, 2 a RemoteAction's title.
package app.actions

import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import textmenu.ActionHolder

class ContextMenuClickHandler(@JvmField val source: Any?, @JvmField val kind: Int) : (Context?) -> String {
    override fun invoke(context: Context?): String = when (kind) {
        0 -> (source as ActionHolder).label
        1 -> (source as TextClassification).label?.toString().orEmpty()
        else -> (source as RemoteAction).title.toString()
    }
}
