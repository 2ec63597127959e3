@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.shared

import android.content.Context
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.CoroutineScope
import textmenu.ActionHolder
import textmenu.MenuItemKeys

/**
 * The text field's standard context-menu items (app.compose.LambdaDispatcher kind 10 adds them to the menu builder it is
 * handed, kind 9): cut and paste while editable, cut and copy while text is selected, select all while not all is.
 */
class ContextMenuCallbacks(
    @JvmField val manager: TextFieldSelectionManager,
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val items = (p1 as z0.a_2).a
        val value = manager.value
        val selected = !value.selection.collapsed
        if (manager.editable && selected) items.a(ActionHolder(MenuItemKeys.cut, context.getString(android.R.string.cut), 0, { _: Any? -> manager.cut() }))
        if (selected) items.a(ActionHolder(MenuItemKeys.copy, context.getString(android.R.string.copy), 0, { _: Any? -> manager.copy(true) }))
        if (manager.editable) items.a(ActionHolder(MenuItemKeys.paste, context.getString(android.R.string.paste), 0, { _: Any? -> manager.paste() }))
        if (value.selection.length != value.text.length) items.a(ActionHolder(MenuItemKeys.selectAll, context.getString(android.R.string.selectAll), 0, { _: Any? -> manager.selectAll() }))
    }
}
