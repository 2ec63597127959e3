// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines3

import app.playback.PlayerDelegate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.H_2
import player.PlaybackOwner

/**
 * Saved state for PlayerDelegate.awaitStartedLifecycle across suspensions; the fields are public
 * so that function can read and write them between resumptions.
 */
class SuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state = 0

    @JvmField
    var owner: PlaybackOwner? = null

    @JvmField
    var callable: H_2? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the suspend function.
        state = state or Int.MIN_VALUE
        // Passes null as the first argument, so the function takes its inputs from this
        // continuation.
        return PlayerDelegate.awaitStartedLifecycle(null, this@SuspendContinuation)
    }
}
