package app.tasks

/** An action run later: UiEffectCoroutine kind 2 fires it after 400 ms (unless its coroutine is cancelled first). */
class DelayedRunner(private val action: () -> Unit) {
    fun fire() = action()
}
