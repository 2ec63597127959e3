package callbacks

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Hands a result to a waiting coroutine while it still waits (kind 12: PurchaseValidator's validation answer). */
class ResumeCallback(private val continuation: CancellableContinuation<*>, @JvmField val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        if (continuation.isActive) (continuation as CancellableContinuation<Any?>).resume(result)
    }
}
