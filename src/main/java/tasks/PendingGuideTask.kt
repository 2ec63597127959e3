/*
 * Works as a coroutine body over a fixed list of guide items. Calling invoke builds a fresh copy
 * of the task through create and runs its invokeSuspend at once. That step adds each item to the
 * shared pending list while it holds that list's lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package tasks

import guide.GuideItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import websales.WebSalesRepository

/**
 * The background task that a closing web-sales guide hands its incomplete steps to (account.login.MultiActionFunction's
 * guide branch, kind 23): the steps are kept in WebSalesRepository.pendingItems, once each.
 */
class PendingGuideTask(
    @JvmField val items: List<GuideItem>,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PendingGuideTask(items, completion, kind)

    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (create(scope, completion) as PendingGuideTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here, before any item is added.
        result.getOrThrow()
        val pending = WebSalesRepository.pendingItems
        synchronized(pending) {
            for (item in items) {
                // Items are matched by id, so an item already pending, or repeated in items, is
                // added once. For example, items a, a, b added to a pending list of [b] give [b,
                // a].
                if (pending.none { it.id == item.id }) pending.add(item)
            }
        }
        return Unit
    }
}
