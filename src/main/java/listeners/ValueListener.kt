package listeners

/**
 * A value picked on a screen (app.compose.ComposeLambda's listeners: 9 the schedule time dialog's save, 12 a recipe
 * picked in the recipe set): the first commit's CallbackDispatcher, whose kinds 9 and 12 are those jobs.
 */
typealias ValueListener = profile.ui.CallbackDispatcher
