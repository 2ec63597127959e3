package ratealert.decision

/**
 * When the rate alert is offered. Ordinal 0 is WorkoutDone, which RateAlertPolicy checks by
 * ordinal; the prefix names each timing's own show count ("<prefix>_TimingAlertTimes").
 */
enum class AlertTiming(val prefix: String) {
    WorkoutDone("WorkoutDone"),
    AppOpenMain("AppOpenMain"),
}
