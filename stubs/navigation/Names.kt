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

typealias Navigator = androidx.navigation.Navigator<out androidx.navigation.NavDestination>
