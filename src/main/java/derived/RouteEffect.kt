package derived

/**
 * The quiz home's route side effect (app.core.AppUtils.HomeScreen): kind 9 tells the route callback the current
 * navigation route (null before the back stack has an entry), after each composition that changed it.
 */
class RouteEffect(
    @JvmField val kind: Int,
    @JvmField val onRouteChanged: Function1<Any?, Unit>,
    @JvmField val route: String?
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            9 -> onRouteChanged(route)
            else -> throw IllegalArgumentException("RouteEffect kind $kind")
        }
    }
}
