package app.callback

/** The result that decideAndShow's onDismiss forwards once (MultiCaseLambda 7). */
typealias CallbackResult = ratealert.decision.DecisionResult
