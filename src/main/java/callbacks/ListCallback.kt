package callbacks

/** Takes an asset list query's outcome (outcomes.ListLoaded / ListFailed / ListOutcomes.notLoaded: MultiStateSuspendLambda kind 5). */
typealias ListCallback = (Any?) -> Any?
