// Library names: the Compose runtime's ComposableLambda under composablelambda: the type, a constructor call
// (key, block, tracked) = composableLambdaInstance, and rememberComposableLambda in compiled form
// (ComposableLambdas.remember(key, block, composer)).
package composablelambda

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

object ComposableLambdas {
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
