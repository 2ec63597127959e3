// Stands in for merged coroutine blocks in compiled form (Kd.e_2): kind 6 is Compose runtime's collectAsState block
// (collects the flow into the produce scope's value, in the context that withContext gives it); kind 10 is DataStore's
// update actor loop (takes the queued messages one by one to the store until none is left; CoroutineTaskRunner kind 14
// starts it for the first message).
@file:Suppress("UNCHECKED_CAST")

package Kd

import M0.R0_2
import M2.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

class e_2(
    private val first: Any?,
    private val second: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, completion: Any?, kind: Int) : this(first, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 10) {
            val actor = first as A_2.UpdateActor
            val remaining = actor.e.b as AtomicInteger
            do {
                scope.ensureActive()
                actor.consume(actor.d.channel.receive())
            } while (remaining.decrementAndGet() != 0)
            return
        }
        (first as Flow<Any?>).collect(R0_2(second, 0))
    }
}
