package actions

/** An event handed to an [ActionHost]'s handler (app.compose.FragmentSupplier kind 16 forwards its source as one). */
interface ActionEvent

/** An owner with a handler for [ActionEvent]s (app.compose.FragmentSupplier kind 16 forwards an event to it). */
interface ActionHost {
    val handler: (ActionEvent) -> Unit
}
