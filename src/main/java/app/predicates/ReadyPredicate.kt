package app.predicates

/**
 * The test a flow's first(...) waits on (arity, kind). Kind 1: the ready flag is set
 * (WorkoutSuspendLambda kind 23 waits for WorkoutPlayViewModel.readyState).
 */
class ReadyPredicate(private val arity: Int, private val kind: Int) : suspend (Boolean) -> Boolean {
    override suspend fun invoke(value: Boolean): Boolean = when (kind) {
        1 -> value
        else -> !value
    }
}
