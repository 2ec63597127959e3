// Library name: rememberComposableLambda in compiled form (androidx.compose.runtime.internal) as
// app.lambdas.ComposableLambdas.rememberLambda(key, block, composer): a tracked composable lambda of the block.
package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object ComposableLambdas {
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

fun ComposableLambda.render(modifier: Any?, value: Any?, composer: Composer, changed: Int) {
    invoke(modifier, value, composer, changed)
}

/** composableLambda in compiled form (create(key, block, composer)) under app.lambdas. */
typealias ComposableLambdaFactory = lambdas.ComposableLambdaFactory
