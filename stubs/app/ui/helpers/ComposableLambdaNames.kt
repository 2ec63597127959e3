// Library names: the Compose runtime's ComposableLambda (androidx.compose.runtime.internal) and its factory in compiled
// form, as app.actions.ComposeLambda kinds 1, 2 and 4 name them: render(arg, composer, changed) is its invoke;
// ComposableLambdaFactory.create(key, block, composer) = composableLambda(composer, key, true, block).
package app.ui.helpers

import androidx.compose.runtime.Composer

fun androidx.compose.runtime.internal.ComposableLambda.render(argument: Any?, composer: Composer, changed: Int): Any? = invoke(argument, composer, changed)

typealias ComposableLambdaFactory = lambdas.ComposableLambdaFactory
