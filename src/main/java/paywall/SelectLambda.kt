package paywall

/** WorkoutComposables.PlanOption's badge tap (kind 1): selects the plan as the card's own tap does. */
class SelectLambda(val badge: String, val onClick: Function0<Unit>, val kind: Int) : Function0<Unit> {
    override fun invoke() = onClick.invoke()
}
