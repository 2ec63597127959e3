// Library names: NavGraphBuilder; its destinations list (private) as the code adds to it:
// destinations.add(destination) = addDestination (`import navigation.destinations`).
package navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder

class GraphDestinations(private val builder: NavGraphBuilder) {
    fun add(destination: NavDestination): Boolean {
        builder.addDestination(destination)
        return true
    }
}

val NavGraphBuilder.destinations: GraphDestinations get() = GraphDestinations(this)
