package app.activities2

/**
 * The IO step that MultiStateSuspendLambda kind 0 runs (withContext(Dispatchers.IO, ...)) before it starts the SDK for
 * [target]'s workout. No caller or name tells of IO work for kind 0 (the only kind built), so it does none and returns
 * Unit, and the start goes on to the SDK.
 */
class BackgroundSuspendLambda(private val target: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = Unit
}
