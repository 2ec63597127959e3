package promptui

/**
 * Holds what became of the rating prompt (app.subscribe2.SwitchFunction1 kind 12 sets state from the prompt's
 * result: overlay.PromptState.Shown or NotShown); null until it is asked for.
 */
class PromptTracker {
    var state: Any? = null
}
