// Library names: foundation's text context-menu item and menu state (foundation 1.8 internals, standing in stubs/textmenu)
// under the short names that compiled code uses: A0.e_2 = textmenu.ActionHolder (its click as d, a function of the menu
// state), A0.h_2 = textmenu.ActionMenuState (app.actions.ActionDispatcher kind 2, app.compose.LambdaDispatcher 2).
package A0

typealias e_2 = textmenu.ActionHolder
typealias h_2 = textmenu.ActionMenuState
