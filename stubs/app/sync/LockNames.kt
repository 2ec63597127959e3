// Stands in for kotlinx.coroutines' internal MutexImpl (a Mutex whose owner an atomic updater clears) and its lock waiter,
// as app.screens.MultiLambda kind 7 releases a lock; kind 8 uses the public Semaphore. Nothing in the app makes
// a LockImpl.
package app.sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class LockImpl(private val mutex: Mutex = Mutex()) : Mutex by mutex {
    @Volatile
    @JvmField
    var owner: Any? = null

    companion object {
        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<LockImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LockImpl::class.java, Any::class.java, "owner")
    }
}

/** A coroutine waiting for a LockImpl (MultiLambda's two-argument constructor does not keep it). */
class LockWaiter
