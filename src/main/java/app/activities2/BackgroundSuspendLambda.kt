package app.activities2

/**
 * The IO step that MultiStateSuspendLambda kind 0 runs (withContext(Dispatchers.IO, ...)) before it starts the SDK for
 * [target]'s workout: kind 0 is the finished workout's save, startBackgroundWork of [target] (ReviewViewModel.startWorkout
 * hands itself in).
 */
class BackgroundSuspendLambda(private val target: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = startBackgroundWork(target as ReviewViewModel, kind, 0)
}
