package callbacks

/** A text classification action's click (account.login.ComposeLambda kind 1's ActionLambda(action, 3)): app.db.query.DispatchFunction kind 3 sends the RemoteAction's intent. */
typealias ActionLambda = app.db.query.DispatchFunction
