// Library name: the Compose runtime's rememberComposableLambda(key, tracked = true, block) in compiled form.
package composable

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object ComposableLambdaFactory {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composer.callComposable { rememberComposableLambda(key, true, block) }

    /** The same under the name app.guide3.ConstrainedBoxContent calls. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = rememberLambda(key, block, composer)
}
