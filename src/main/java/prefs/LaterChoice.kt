package prefs

/** The result that the rate alert's pending action reports once the alert shows (ThunkDispatcher 18): the alert was shown. */
typealias LaterChoice = ratealert.decision.DecisionDismissed
