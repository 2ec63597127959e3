// Library names: Navigation's NavDestinationBuilder as R8 merged it into app.workout3.TrainingStreakRepository
// (navigator, route, arguments, deep links, actions; build): the navigator and destination types under v4's
// short names, and the destination members that the builder reaches (label, the arguments map, addDeepLink,
// putAction, route) through their public forms.
package v4

import androidx.navigation.NavAction
import androidx.navigation.NavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

/** Navigator.createDestination. */
fun Navigator<out NavDestination>.a(): NavDestination = createDestination()

/** NavDestination.label. */
var NavDestination.d: CharSequence?
    get() = label
    set(value) {
        label = value
    }

/** The destination's arguments as the builder fills them: a put adds the argument to the destination. */
class DestinationArguments(private val destination: NavDestination) {
    val f: MutableMap<String, NavArgument> = object : HashMap<String, NavArgument>(destination.arguments) {
        override fun put(key: String, value: NavArgument): NavArgument? {
            destination.addArgument(key, value)
            return super.put(key, value)
        }
    }
}

val NavDestination.b: DestinationArguments
    get() = DestinationArguments(this)

/** NavDestination.addDeepLink. */
fun NavDestination.b(link: NavDeepLink) = addDeepLink(link)

/** NavDestination.putAction. */
fun NavDestination.q(actionId: Int, action: NavAction) = putAction(actionId, action)

/** NavDestination.route. */
fun NavDestination.r(route: String) {
    this.route = route
}
