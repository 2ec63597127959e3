package actions

/** A route button's select action (kind 22): a pick on the route's row runs the button's onClick. */
class RouteClickLambda(
    @JvmField val kind: Int,
    @JvmField val route: Any?,
    @JvmField val onClick: Function0<*>?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            22 -> onClick?.invoke()
            else -> throw IllegalStateException("RouteClickLambda kind $kind")
        }
    }
}
