package account.login

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.workout2.WorkoutComposables
import androidx.compose.runtime.internal.ComposableLambda

/**
 * navigation-compose's composable(route) { } in the form ComposeLambda kind 18 calls it: [content] is
 * the destination's compiled content (animated scope, back stack entry, composer, changed).
 */
fun WorkoutComposables.Companion.addRouteDestination(builder: NavGraphBuilder, route: String, content: ComposableLambda) {
    builder.composable(route) { entry -> content.invoke(this, entry, currentComposer, 0) }
}
