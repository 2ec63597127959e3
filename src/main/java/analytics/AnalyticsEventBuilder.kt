package analytics

/**
 * Event helpers. buildError: the error that a throwing callback raises for the value it is handed
 * (app.lambdas.LambdaDispatcher kind 7): the value is the failure itself, a Throwable; anything
 * else fails the cast.
 */
object AnalyticsEventBuilder {
    fun buildError(value: Any?): Throwable = value as Throwable

    /**
     * One event parameter, [key] to [value], for the event [eventName]; [parameterName] names the
     * logging call's parameter that the event name is handed to (the compiled call's null check).
     */
    @JvmStatic
    fun buildParams(key: String, value: Any, eventName: String, parameterName: String): Map<String, Any> =
        mapOf(key to value)

    /** The same parameter under the name that WorkoutStartAction and ThirdPartySignUpClickHandler call. */
    @JvmStatic
    fun eventParams(key: String, value: Any, eventName: String, parameterName: String): Map<String, Any> =
        buildParams(key, value, eventName, parameterName)

    /** The end of a generated toString (app.counter.DeltaCounter): [value] and [end] appended to [sb], as one string. */
    @JvmStatic
    fun finish(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()
}
