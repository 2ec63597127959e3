package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The block that UiEffectCoroutine kind 1 runs in its coroutine scope over a listener holder's channel (kind 14 in its
 * compiled form): it takes the channel's values until the channel is closed. What the values are for is not
 * told; draining them keeps the senders from waiting.
 */
@Suppress("UNUSED_PARAMETER")
fun DataFlow(channel: ReceiveChannel<*>, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? = {
    for (value in channel) {
    }
    Unit
}
