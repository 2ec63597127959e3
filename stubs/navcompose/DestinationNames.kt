// Library names: navigation-compose's ComposeNavigator and ComposeNavigatorDestinationBuilder
// (DestinationBuilder); DestinationBuilder(navigator, route, content) takes the content as a runtime ComposableLambda
// (WorkoutComposables.composableRoute, an inlined NavGraphBuilder.composable) and runs it with the entry.
package navcompose

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder

typealias DestinationBuilder = ComposeNavigatorDestinationBuilder

fun DestinationBuilder(navigator: ComposeNavigator, route: String, content: ComposableLambda): ComposeNavigatorDestinationBuilder =
    ComposeNavigatorDestinationBuilder(navigator, route) { entry -> content.invoke(this, entry, currentComposer, 0) }
