package menuitems

/**
 * A text context menu item's icon (account.login.ComposeLambda kind 1: kind 0 a labelled action's icon, 1 a text
 * classification's drawable, 2 a RemoteAction's icon): app.actions.SwitchLambda's kinds 0/1/2 draw exactly these.
 */
typealias ContextMenuIconLambda = app.actions.SwitchLambda
