// Library names: navigation-compose's DialogNavigator; i = popBackStack(entry, savedState).
package x4

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

fun DialogNavigator.i(popUpTo: NavBackStackEntry, savedState: Boolean) = popBackStack(popUpTo, savedState)
