/*
 * Fills an Android Menu for a floating text action mode from an ActionSpec fetched on demand. Each
 * call clears the menu and rebuilds it in the spec's order. ActionHolder entries become
 * always-shown items, ActionRunnable entries become text-assist items built from a
 * TextClassification, and ContextMenuSeparator entries start a new group. Each item gets its own
 * click listener.
 */
package app.actions

import android.app.RemoteAction
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.textclassifier.TextClassification
import app.menu.ActionSpec
import app.menu.ActionHolder
import app.menu.ContextMenuSeparator
import app.menu.ActionRunnable

class TextActionMenuBuilder (
    val closeSignal: ActionRunnable2,
    val actionsSupplier: ResultSupplier,
    val positionSupplier: ResultSupplier,
    val view:View)
{
    fun populateMenu(menu:Menu):Boolean {
        // A null spec leaves the menu untouched and returns false.
        val actions = actionsSupplier() as ActionSpec? ?: return false
            menu.clear()
            // groupId grows at each separator and positionIndex at each item, both starting from
            // 1. For [A, separator, B], A gets group 1 with id and order 1, and B gets group 2
            // with id and order 2.
            var groupId = 1
            var positionIndex = groupId
            for (action in actions.items)
                when (action) {
                    is ActionHolder -> {
                        val order = positionIndex++
                        val item = menu.add(groupId, order, order, action.label)
                        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        item.setOnMenuItemClickListener(ContextMenuClickHandler(0, action, this))
                    }
                    is ActionRunnable -> {
                        val classification: TextClassification = action.classification
                        val order = positionIndex++
                        var showAsAction = MenuItem.SHOW_AS_ACTION_NEVER
                        val item: MenuItem
                        val context: Context = view.context
                        val index = action.actionIndex
                        // A negative index stands for the classification itself instead of one of its actions.
                        if (index < 0) {
                            // Assist items go in the textAssist group whatever the current
                            // groupId, so separators never split them.
                            item = menu.add(android.R.id.textAssist, android.R.id.textAssist, order, classification.label)
                            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                            item.icon = classification.icon
                            item.setOnMenuItemClickListener(ContextMenuClickHandler(1, context, classification))
                        }
                        else {
                            // Only the first remote action gets the textAssist id, stays always
                            // visible and always shows its icon; later ones go to overflow and
                            // show an icon only when the action asks for one.
                            val hasIcon = index == 0
                            val remoteAction: RemoteAction = classification.actions[index]
                            item = menu.add(
                                android.R.id.textAssist,
                                if (hasIcon) android.R.id.textAssist else 0,
                                order,
                                remoteAction.title
                            )
                            if (hasIcon) showAsAction =
                                MenuItem.SHOW_AS_ACTION_ALWAYS
                            item.setShowAsAction(showAsAction)
                            if (hasIcon || remoteAction.shouldShowIcon()) item.icon =
                                remoteAction.icon.loadDrawable(
                                    context)
                            item.setOnMenuItemClickListener(RemoteActionClickHandler(remoteAction))
                        }
                    }
                    is ContextMenuSeparator -> ++groupId
                }
            return true
    }
}
