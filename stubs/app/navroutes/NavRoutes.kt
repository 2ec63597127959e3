// Library names: navigation-compose's composable(route) { content } under the name that app.navroutes' importers call.
package app.navroutes

import androidx.navigation.NavGraphBuilder
import app.navigation.addNavRoute

fun NavGraphBuilder.addRouteContent(route: String, content: Function4<*, *, *, *, *>) = addNavRoute(route, content)
