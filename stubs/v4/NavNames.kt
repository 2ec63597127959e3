// Library names: AndroidX Navigation under the short names that v4's importers use.
package v4

typealias NavController = androidx.navigation.NavController
typealias NavDestination = androidx.navigation.NavDestination
typealias s = androidx.navigation.NavDeepLink

/** NavController.popBackStack under its short name d() (`import v4.d`). */
fun androidx.navigation.NavController.d(): Boolean = popBackStack()

/** NavController.navigate(route) as compiled code calls navigate$default on the companion: c(navController, route). */
fun androidx.navigation.NavController.Companion.c(navController: androidx.navigation.NavController, route: String) =
    navController.navigate(route)
