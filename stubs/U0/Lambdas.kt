// Library names: composable lambdas of the Compose runtime
// (androidx.compose.runtime.internal.ComposableLambda) under the short names that compiled-form
// code uses; each hands on to the real runtime.
package U0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias d_2 = ComposableLambda
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** The ComposableLambda constructor under its short name: key, block, tracked. */
fun d_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** composableLambda(composer, key, tracked = true, block): remembered in the composition. */
object e_2 {
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
