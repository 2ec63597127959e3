package updates

/** An update that a pending state applies (MultiStateSuspendLambda kind 1: PlanSettingsCoroutine hands in a LambdaDispatcher2). */
typealias StateUpdate = () -> Any?
