// Library names: navigation-compose's composable(route) { content } under the name that app.navigation's importers call.
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** composable(route) with a compiled composable lambda (scope, entry, composer, changed) as content. */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.addNavRoute(route: String, content: Function4<*, *, *, *, *>) =
    composable(route, content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
