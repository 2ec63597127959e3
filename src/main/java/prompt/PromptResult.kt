package prompt

/** What asking for the rating prompt gave (app.subscribe2.SwitchFunction1 kind 12): shown or not shown. */
sealed interface PromptResult

/** The prompt was shown. */
object PromptShown : PromptResult

/** The prompt was not shown. */
object PromptNotShown : PromptResult
