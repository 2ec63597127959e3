// Library names: the runtime's ComposableLambda, and rememberComposableLambda in
// compiled form as ComposableLambdas.remember(key, block, composer).
package composables

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
