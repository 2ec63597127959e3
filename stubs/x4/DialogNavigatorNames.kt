// Library names: navigation-compose's DialogNavigator under its short name x4.m_2; i = popBackStack(entry, savedState).
package x4

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

fun DialogNavigator.i(popUpTo: NavBackStackEntry, savedState: Boolean) = popBackStack(popUpTo, savedState)
