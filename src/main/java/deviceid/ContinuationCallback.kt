/*
 * Turns a callback result into the resumption of a suspended coroutine, checking the value's type
 * by kind first.
 */
package deviceid

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationCallback<T : Any>(
    private val continuation: Continuation<T>,
    private val kind: Int,
) : (T) -> Unit {
    override fun invoke(t: T) {
        when (kind) {
            // Kind 0 is what getGaidSuspend passes; a mismatched type throws ClassCastException
            // before resuming.
            0 -> {
                // gaid
                t as AdvertisingIdResult
                continuation.resume(t)
            }

            else -> {
                // cuid
                t as CustomerUserIdResult
                continuation.resume(t)
            }
        }
    }
}
