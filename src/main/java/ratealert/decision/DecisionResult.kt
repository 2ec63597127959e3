package ratealert.decision

/** What decideAndShow reports once: NotShown with its reason, or DecisionDismissed after the alert was shown. */
interface DecisionResult

/** The alert was shown and has been dismissed. */
object DecisionDismissed : DecisionResult

/** The internal decision to show the alert; decideAndShow then shows RateAlertFragment. */
internal object ShowDecision
