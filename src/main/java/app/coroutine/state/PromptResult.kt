package app.coroutine.state

/** What resolving the Trustpilot prompt gave: [AvailablePrompt] or [UnavailablePrompt]. */
interface PromptResult
