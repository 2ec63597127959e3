package analytics

/**
 * The error that a throwing callback raises for the value it is handed (app.lambdas.LambdaDispatcher
 * kind 7): the value is the failure itself, a Throwable; anything else fails the cast.
 */
object AnalyticsEventBuilder {
    fun buildError(value: Any?): Throwable = value as Throwable
}
