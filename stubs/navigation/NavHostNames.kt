// Library name: navigation-compose's NavHost(navController, startDestination, modifier, ..., builder) in compiled form
// (composer, changed), as app.plan.recommend.showScreen hosts the recommend graph: runs the real one with the given
// composer. The unnamed slots (alignment, route, transitions) come as null, the defaults.
package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SurfaceWithDefaults(
    navController: NavController, startDestination: String, modifier: Modifier?, contentAlignment: Any?, route: String?,
    enterTransition: Any?, exitTransition: Any?, sizeTransform: Any?, builder: Function1<Any?, Unit>, composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = {
        NavHost(navController as NavHostController, startDestination, modifier ?: Modifier, route = route) { builder(this) }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
