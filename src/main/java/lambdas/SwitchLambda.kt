package lambdas

/** A text field menu item's click (account.login.ComposeLambda kind 9's SwitchLambda(12, action, shouldClose)): app.compose.SwitchLambda kind 12 runs the action, then closes the menu. */
typealias SwitchLambda = app.compose.SwitchLambda
