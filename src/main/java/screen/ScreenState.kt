package screen

/**
 * What a screen shows: its content, and an error and message when loading failed. An error
 * path may emit a state that carries neither (SuspendTransform).
 */
class ScreenState(val content: Any?, val error: Throwable?, val message: String?)
