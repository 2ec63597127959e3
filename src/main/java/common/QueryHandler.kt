package common

/** Takes a submitted query (app.compose.SwitchLambda kind 5 hands it the field's text, then clears the field). */
fun interface QueryHandler {
    fun onQuery(query: String)
}
