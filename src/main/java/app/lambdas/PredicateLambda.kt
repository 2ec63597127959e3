package app.lambdas

/**
 * A merged predicate lambda (kind switch). Kind 12: WorkoutSuspendLambda kind 10 (SharingStarted.Lazily) waits with it
 * for the first subscriber, so it holds once the subscription count is above zero.
 */
class PredicateLambda(val arity: Int, val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = (value as Number).toInt() > 0
}
