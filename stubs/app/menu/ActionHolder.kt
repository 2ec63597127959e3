// The text context menu's labelled item under the name app.actions.SwitchLambda kind 0 imports (the same item that
// account.login.ComposeLambda kind 1 hands it as textmenu.ActionHolder).
package app.menu

typealias ActionHolder = textmenu.ActionHolder
