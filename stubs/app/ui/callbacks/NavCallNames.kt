// Library names for navigation members as SwitchingFunction1 (kinds 28 and else) calls them: the controller's graph and
// current destination (getBackStack), NavDestination.addInDefaultArgs (withArgs), a copy of an entry's arguments, the
// entry's destination, and the options DSL's builder fields (navOptions).
package app.ui.callbacks

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

class NavBackStackView(@JvmField val controller: NavController) {
    fun getGraph(): NavGraph = controller.graph
    fun getCurrent(): NavDestination? = controller.currentDestination
}

fun NavController.getBackStack(): NavBackStackView = NavBackStackView(this)

@Suppress("RestrictedApi")
fun NavDestination.withArgs(args: Bundle?): Bundle? = addInDefaultArgs(args)

fun NavBackStackEntry.copyArguments(): Bundle? = arguments?.let { Bundle(it) }

val NavBackStackEntry.entry: NavDestination get() = destination
val NavBackStackEntry.backStackEntry: NavBackStackEntry get() = this

val v4.OptionsDsl.navOptions: v4.OptionsDsl.OptionsFields get() = builder
