// Library names: AndroidX Navigation under the short names that v4's importers use.
package v4

typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder
typealias z_2 = androidx.navigation.NavController
typealias NavBackStackEntry2 = androidx.navigation.NavDestination
typealias NavOptionsBuilder = androidx.navigation.NavOptionsBuilder
typealias NavController = androidx.navigation.NavController
typealias NavDestination = androidx.navigation.NavDestination
typealias x_2 = androidx.navigation.NavGraphBuilder
typealias s = androidx.navigation.NavDeepLink
typealias j_2 = androidx.navigation.NavBackStackEntry

/** NavController.popBackStack under its short name d() (`import v4.d`). */
fun androidx.navigation.NavController.d(): Boolean = popBackStack()

/** NavDestinationEntry = NavBackStackEntry (MainLambda kind 10/12, app.db.query.NavBackStackEntry). */
typealias NavDestinationEntry = androidx.navigation.NavBackStackEntry

/** NavController.navigate(route) as compiled code calls navigate$default on the companion: c(navController, route). */
fun androidx.navigation.NavController.Companion.c(navController: androidx.navigation.NavController, route: String) =
    navController.navigate(route)
