// Library names: navigation-compose's composable(route, arguments, deepLinks, transitions, content) under the name that app.navgraph's importers call.
package app.navgraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.asComposable4

/** The content is called as a Function4 (app.navigation.addNavRoute says why). */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.addComposeDestination(
    route: String, navArguments: List<NamedNavArgument>, deepLinks: List<NavDeepLink>,
    enterTransition: Function1<*, *>?, exitTransition: Function1<*, *>?,
    popEnterTransition: Function1<*, *>?, popExitTransition: Function1<*, *>?,
    content: Function4<*, *, *, *, *>,
) {
    val body = content.asComposable4()
    // The compiled content is called with changed flags 0, so it treats every argument as possibly
    // changed and compares each one before it may skip.
    composable(
        route, navArguments, deepLinks,
        enterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
        exitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
        popEnterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
        popExitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    ) { entry -> body.invoke(this, entry, currentComposer, 0) }
}
