// Library name: navigation's NavGraph.findStartDestination (the graph's start destination, through nested graphs), its result
// held as `info` as SwitchingFunction1 kind 28 reads it.
package navgraph

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

object NavGraphUtils {
    class StartDestination(@JvmField val info: NavDestination)

    @JvmStatic fun findStartDestination(graph: NavGraph): StartDestination = StartDestination(graph.findStartDestination())
}
