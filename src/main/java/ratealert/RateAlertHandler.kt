package ratealert

/** The rate alert's result callback as RateAlertFragment's pending action (ThunkDispatcher 18) calls it: decideAndShow's onDismiss. */
typealias RateAlertHandler = (Any?) -> Any?
