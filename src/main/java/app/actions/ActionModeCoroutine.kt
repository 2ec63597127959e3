/*
 * Runs one of three suspending jobs, picked by kind. Kind 0 shows a floating text action mode for
 * a StoreHolder and suspends until the menu's result holder reports closed. Kind 1 publishes a
 * MenuRequest in its host's activeRequest while it awaits the request's completion. Kind 2, used
 * by the SyncClient constructor, loads data and pairs the outcome with true. Kinds 0 and 1 undo
 * their changes in a finally block, so cancellation while suspended still clears their state.
 */
package app.actions

import android.os.Looper
import android.view.ActionMode
import app.sync.LoadFailure
import app.sync.LoadResult
import app.sync.SyncClient
import app.billing.ProviderTask
import app.textmenu.ContextMenuDataSource
import app.textmenu.MenuRequest
import app.textmenu.MenuRequestHost
import app.textmenu.TextToolbarHost
import kotlin.Pair
import kotlin.Unit

class ActionModeCoroutine(
    private val receiver: TextToolbarHost?,
    private val argument: Any?,
    private val kind: Int) :
    suspend () -> Any
{
    // Kind 2 needs no receiver; the client travels as the argument.
    constructor(client: SyncClient) : this(null, client, 2)

    override suspend fun invoke(): Any {
        return when (kind) {
            0 -> with (receiver as StoreHolder) {
                val readObserver = observer
                val hostView = view
                val resultHolder = ActionRunnable2()
                val source = argument as ContextMenuDataSource
                var dispatcher = TextActionMenuBuilder(
                    resultHolder,
                    ResultSupplier(this, source, 0),
                    ResultSupplier(this, source, 1),
                    hostView)

                // A customizer may return a replacement builder; a null result keeps the original.
                menuCustomizer?.invoke(dispatcher)?.let { dispatcher = it }

                if (Looper.myLooper() != hostView.handler?.looper) {
                    // Away from the view's thread the action mode is started by a posted task.
                    var task = pendingShow
                    // The task is created once and kept in pendingShow, so later posts reuse it
                    // and the finally block can remove it by identity.
                    if (task == null) {
                        task = ProviderTask(this, dispatcher, resultHolder, 3)
                        pendingShow = task
                    }
                    hostView.post(task)
                }
                else {
                    // If the view refuses to start an action mode, the job ends at once with Unit
                    // and never reaches the awaiting or the cleanup.
                    actionMode = hostView.startActionMode(ActionModeCallback(dispatcher), ActionMode.TYPE_FLOATING) ?: return Unit
                }
                try {
                    resultHolder.closed.await()
                } finally {
                    readObserver.clear()
                    actionMode?.finish()
                    pendingShow?.let(hostView::removeCallbacks)
                    actionMode = null
                }
                Unit
            }
            1 -> {
                val request = argument as MenuRequest
                val activeRequest = (receiver as MenuRequestHost).activeRequest
                try {
                    activeRequest.value = request
                    request.completion.await()
                } finally {
                    activeRequest.value = null
                }
                Unit
            }
            else -> {
                val client = argument as SyncClient
                val result: LoadResult = try {
                    client.load(true)
                } catch (e: Throwable) {
                    // Any failure becomes a LoadFailure carrying the client's current status code,
                    // so the caller receives a result instead of an exception.
                    LoadFailure(client.statusReader().readCode(), e)
                }
                Pair(result, true)
            }
        }
    }
}
