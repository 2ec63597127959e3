package Ee

/** SharedUtils.PlanOption's badge click (kind 0): the option's onClick (remembered per badge text). */
class PlanBadgeClick(val badgeText: String, val onClick: () -> Unit, val kind: Int) : Function0<Unit> {
    override fun invoke() = onClick()
}
