// Library names: foundation's text context-menu item and menu state (foundation 1.8 internals, standing in stubs/textmenu)
// under the short names that compiled code uses: A0.e_2 = textmenu.ActionHolder (its onClick as d, a function of the menu
// state: `import A0.d`), A0.h_2 = textmenu.ActionMenuState (app.actions.ActionDispatcher kind 2, app.compose.LambdaDispatcher 2).
package A0

typealias e_2 = textmenu.ActionHolder
typealias h_2 = textmenu.ActionMenuState

/** The item's click, run with the menu state (as menuitems.ContextMenuAction kind 2 runs it). */
@Suppress("UNCHECKED_CAST")
val textmenu.ActionHolder.d: Function1<Any?, Any?>
    get() = onClick as Function1<Any?, Any?>
