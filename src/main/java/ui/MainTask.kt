package ui

/**
 * A step run on the main thread, chosen by [kind]. Kind 12 (MultiStateSuspendLambda kind 6, the language switch) tells
 * the content listener (LanguageSelectCallback's LanguageAppliedCallback) that the new language was applied.
 */
class MainTask(private val target: Any?, private val argument: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        else -> (target as (Any?) -> Any?).invoke(true)
    }
}
