// Stand-in for Compose foundation's internal androidx.compose.foundation.contextmenu.ContextMenuScope (the scope a
// context menu's items are built in: its list of entries, item(label, icon, onClick) and the separator), as
// account.login.MultiActionFunction kinds 4/5 hand it on and account.login.ComposeLambda kinds 1/9 add to it
// (ActionMenuBuilder.addItem in its compiled default-argument form; builder.items.add(MenuSeparatorItem)).
package menu

class ContextMenuScope {
    /** The menu's entries in order: [ContextMenuItem]s and [MenuSeparatorItem]s. */
    @JvmField
    val items = ArrayList<Any?>()

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun addItem(scope: ContextMenuScope, label: Any?, icon: Any?, onClick: Any?, mask: Int) {
            scope.items.add(ContextMenuItem(label, icon, onClick))
        }
    }
}

/** One entry of a context menu: its label, its icon (null: none) and the action that a click runs. */
class ContextMenuItem(@JvmField val label: Any?, @JvmField val icon: Any?, @JvmField val onClick: Any?)

/** The separator between a context menu's entry groups. */
object MenuSeparatorItem

typealias ActionMenuBuilder = ContextMenuScope
