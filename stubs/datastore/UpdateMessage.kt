// Stand-in for DataStore's internal update message: its ack, which the caller waits on and which fails with a cause.
package datastore

import kotlinx.coroutines.CompletableDeferred

class UpdateMessage(@JvmField val ack: Ack) {
    class Ack(@JvmField val deferred: CompletableDeferred<Any?>) {
        fun failWith(cause: Throwable): Boolean = deferred.completeExceptionally(cause)
    }
}
