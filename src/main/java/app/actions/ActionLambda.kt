package app.actions

/**
 * A tap action by [kind]. Kinds 24 and 25 are the tap on the backdrop behind the plan settings' sheets
 * (app.lambdas2.PlanSettingContent: remembered once, capturing nothing): the backdrop takes the tap so that the page
 * below does not get it, and nothing else happens.
 */
class ActionLambda(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {}
}
