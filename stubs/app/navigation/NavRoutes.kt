// Library names: navigation-compose's composable(route) { content } under the name that app.navigation's importers call.
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * composable(route) with a compiled composable lambda (scope, entry, composer, changed) as content. The lambda is called
 * as a Function4: a ComposableLambda implements Function2 to Function21, so Kotlin's cast to a function type (which
 * checks the first arity it finds) refuses it.
 */
fun NavGraphBuilder.addNavRoute(route: String, content: Function4<*, *, *, *, *>) {
    val body = content.asComposable4()
    composable(route) { entry -> body.invoke(this, entry, currentComposer, 0) }
}

/** [this] as the Function4 (scope, entry, composer, changed) that it is. */
@Suppress("UNCHECKED_CAST")
fun Function4<*, *, *, *, *>.asComposable4(): Function4<Any?, Any?, Composer, Int, Any?> {
    if (this is ComposableLambda) return this
    return this as Function4<Any?, Any?, Composer, Int, Any?>
}
