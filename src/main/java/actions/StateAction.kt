package actions

/**
 * The NPS sheet's primary button action (app.nps.NpsScreens: StateAction(onClose, viewModel, stepState, 6)) is
 * app.compose.LambdaDispatcher2 kind 6 with the same three values: submit on the detail step, else close.
 */
typealias StateAction = app.compose.LambdaDispatcher2
