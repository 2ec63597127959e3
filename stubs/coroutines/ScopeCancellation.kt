// Library name: kotlinx.coroutines' CoroutineScope.cancel(cause) as a static call.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

object ScopeCancellation {
    @JvmStatic fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}
