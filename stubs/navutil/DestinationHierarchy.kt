// Library name: navigation's NavDestination.hierarchy (the destination, then its parents up to the root graph).
package navutil

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

object DestinationHierarchy {
    @JvmStatic fun getChildren(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}
