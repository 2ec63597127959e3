// Library names: androidx.navigation's NavController under the renamed package navigation, and
// androidx.activity's OnBackPressedDispatcher.addCallback as addBackPressCallback.
package navigation

import androidx.activity.addCallback

typealias NavController = androidx.navigation.NavController

/** OnBackPressedDispatcher.addCallback(owner) { ... } under its renamed name. */
fun androidx.activity.OnBackPressedDispatcher.addBackPressCallback(
    owner: androidx.lifecycle.LifecycleOwner,
    onBackPressed: androidx.activity.OnBackPressedCallback.() -> Unit,
): androidx.activity.OnBackPressedCallback = addCallback(owner, onBackPressed = onBackPressed)

/** NavBackStackEntry under the name BackStackEntry. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry

/** A navigation argument's type (NavInflater's attribute check compares two). */
typealias ArgumentType = androidx.navigation.NavType<*>

typealias Navigator = androidx.navigation.Navigator<out androidx.navigation.NavDestination>

/** NavBackStackEntry under the name NavEntry (NavHost's transitionSpec in MultiActionFunction). */
typealias NavEntry = androidx.navigation.NavBackStackEntry
