// Stands in for Compose ui's internal on-positioned dispatch of a layout (app.ui.lambda.ViewProviderLambda kind 8:
// clears the pending request, then runs the dispatch inside the "OnPositionedDispatch" trace section).
package app.layout

class PositionedDispatcher(private val onPositioned: () -> Unit) {
    var pendingDispatch: Any? = null

    fun dispatch() = onPositioned()
}
