package overlay

/** Where the rating prompt stands once asked for (promptui.PromptTracker.state; app.subscribe2.SwitchFunction1 kind 12). */
enum class PromptState { Shown, NotShown }
