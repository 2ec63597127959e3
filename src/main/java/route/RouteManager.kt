package route

import androidx.lifecycle.MutableLiveData

/** A screen route, named by its path. */
class Route(private val path: String) {
    fun path(): String = path

    override fun toString() = path
}

/** The app's current route: routeEvents holds the last route opened; the application logs it. */
object RouteManager {
    val routeEvents = MutableLiveData<Route>()

    fun currentRoute(): Route? = routeEvents.value
}
