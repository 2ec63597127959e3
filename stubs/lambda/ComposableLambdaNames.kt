// Library names: the Compose runtime's composable lambda (androidx.compose.runtime.internal) under the names that
// app.helpers.AppUtils imports from lambda: ComposableLambdas.create(key, block, composer) =
// rememberComposableLambda(key, tracked = true, block, composer), as compiled code builds a content lambda.
package lambda

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        composer.callComposable { rememberComposableLambda(key, true, block) }
}
