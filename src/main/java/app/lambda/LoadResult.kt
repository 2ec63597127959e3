/*
 * Immutable holder pairing a message and optional error code with a continuation.
 */
package app.lambda

import kotlinx.coroutines.CancellableContinuation

class LoadResult(
    val message: String,
    val errorCode: Int?,
    val timestamp: Long,
    val continuation: CancellableContinuation<Unit>
)
