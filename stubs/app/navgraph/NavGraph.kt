// Library names: navigation-compose's composable(route, arguments, deepLinks, transitions, content) under the name that app.navgraph's importers call.
package app.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.addComposeDestination(
    route: String, navArguments: List<NamedNavArgument>, deepLinks: List<NavDeepLink>,
    enterTransition: Function1<*, *>?, exitTransition: Function1<*, *>?,
    popEnterTransition: Function1<*, *>?, popExitTransition: Function1<*, *>?,
    content: Function4<*, *, *, *, *>,
) = composable(
    route, navArguments, deepLinks,
    enterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    exitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    popEnterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    popExitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
)
