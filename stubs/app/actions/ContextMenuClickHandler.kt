// Stand-in for Compose foundation's internal text context menu label lambdas, as account.login.ComposeLambda kind 1
// builds them for its menu items: kind 0 is a labelled action's label (textmenu.ActionHolder), 1 a text
// classification's label, 2 a RemoteAction's title. Built as (kind, source, extra), it is the same items' click in the
// floating text toolbar (app.actions.TextActionMenuBuilder): kind 0 runs the labelled action with the menu (extra),
// kind 1 opens the classification's intent from the context (source).
package app.actions

import android.app.RemoteAction
import android.content.Context
import android.view.MenuItem
import android.view.textclassifier.TextClassification
import textmenu.ActionHolder

class ContextMenuClickHandler(@JvmField val source: Any?, @JvmField val kind: Int) : (Context?) -> String, MenuItem.OnMenuItemClickListener {
    @JvmField var extra: Any? = null

    constructor(kind: Int, source: Any?, extra: Any?) : this(source, kind) {
        this.extra = extra
    }

    override fun invoke(context: Context?): String = when (kind) {
        0 -> (source as ActionHolder).label
        1 -> (source as TextClassification).label?.toString().orEmpty()
        else -> (source as RemoteAction).title.toString()
    }

    @Suppress("DEPRECATION")
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> (source as ActionHolder).d.invoke(extra)
            else -> (extra as TextClassification).intent?.let { (source as Context).startActivity(it) }
        }
        return true
    }
}
