// Library name: navigation-compose's NavGraphBuilder.composable(route, arguments, deepLinks, enterTransition,
// exitTransition, popEnterTransition, popExitTransition, content) under the short name D6.NavComposables.A,
// which D6.e_2.A hands on to (v4.x_2 is the NavGraphBuilder).
package D6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

@Suppress("UNCHECKED_CAST")
internal fun navComposable(
    builder: NavGraphBuilder, route: String, arguments: List<*>, deepLinks: List<*>, enter: Function1<*, *>,
    exit: Function1<*, *>, popEnter: Function1<*, *>, popExit: Function1<*, *>, content: Function4<*, *, *, *, *>,
) {
    val body = content as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>
    // The content runs with the current composer and a changed value of 0, which marks every
    // argument as uncertain, so the Compose compiler's skipping checks always re-compare the
    // arguments.
    builder.composable(
        route,
        arguments as List<NamedNavArgument>,
        deepLinks as List<NavDeepLink>,
        enter as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
        exit as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
        popEnter as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
        popExit as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
    ) { entry -> body.invoke(this, entry, currentComposer, 0) }
}
