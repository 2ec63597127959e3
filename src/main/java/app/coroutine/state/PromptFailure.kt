package app.coroutine.state

/** Why the Trustpilot prompt can't be shown. */
enum class PromptFailure { ClientApUnavailable, MissingPromptConfig, InvalidPromptConfig, ReadError }
