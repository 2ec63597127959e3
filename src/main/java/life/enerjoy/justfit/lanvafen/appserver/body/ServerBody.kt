package life.enerjoy.justfit.lanvafen.appserver.body

/** A server response body that a list was built from (app.screens.ListItemLambda kind 0 hands it to the row's click). */
interface ServerBody
