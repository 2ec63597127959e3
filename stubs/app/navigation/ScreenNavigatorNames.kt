// Library names: navigation's NavController and NavBackStackEntry under the names that the guide's route pages
// (app.compose2.ComposableSwitchLambda: its navigator, and its content's back-stack entry argument) use.
package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

typealias ScreenNavigator = NavController

/** The route content's back-stack entry (the pages name it with a star argument; the entry takes none). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias NavDestinationEntry<T> = NavBackStackEntry
