/*
 * A suspend block that runs one of three jobs, chosen by kind. Kind 0 takes the avatar view
 * model's lock. If a URL is pending, it clears it, stores it in WsUserInfoStore and updates the
 * avatar path. Otherwise it sets the remote flow's current URL. Kind 1 collects one of several
 * flows into a shared channel, and the last flow to finish closes that channel. Any other kind
 * computes a DiffUtil result for a new list and applies it on the Main dispatcher.
 */
package app.avatar

import app.achievement.WsUserInfoStore
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.SendChannel
import androidx.recyclerview.widget.DiffUtil

internal class LoadCoroutine(

    private val kind: Int,

    private val step: Any?,

    private val index: Int,

    private val source: Any,

    private val items: Any?

) : suspend (CoroutineScope) -> Unit {

    /** Kind 0 (ClickDispatcher): the avatar view model's pending-URL step. */
    constructor(viewModel: AvatarViewModel, completion: Any?) : this(0, null, 0, viewModel, null)

    /** Kind 1 (PhotoUploadJob's combine): collects flow [index] into the channel, counting down [counter]. */
    constructor(flows: Array<out Flow<Any?>>, index: Int, counter: AtomicInteger, channel: Any) :
        this(1, flows, index, channel, counter)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {

        when (kind) {

            0 -> {
                val viewModel = source as AvatarViewModel
                // withLock here is the kotlinx Mutex extension, so reading _url and clearing it
                // happen as one step for anyone who takes the same lock.
                viewModel.avatarChannel.withLock {
                    val pending = viewModel._url
                    if (pending == null) {
                        viewModel.setAvatarUrl(viewModel.remoteUrlFlow.value)
                    } else {
                        // Clearing before publishing means the next run under the lock finds
                        // nothing pending and takes the remote-URL branch.
                        viewModel._url = null
                        WsUserInfoStore.avatarUrl = pending
                        viewModel.updateAvatarPath(pending, false)
                    }
                }
            }

            1 -> {
                val flows = step as Array<Flow<Any?>>

                val r = items as AtomicInteger

                val e = source as SendChannel<IndexedValue<Any?>>

                // finally runs on normal end, failure or cancellation alike. For example, with the
                // counter starting at 3, the decrements give 2, 1 and 0, and only the flow that
                // reaches 0 closes the channel.
                try {
                    flows[index].collect(IndexedCollector(e, index))
                } finally {
                    // the last finished flow closes the channel
                    if (r.decrementAndGet() == 0) {
                        e.close()
                    }
                }
            }

            else -> {
                val src = step as DiffAdapter

                val req = items as List<Any?>

                val arg = source as () -> Unit

                var res: DiffUtil.DiffResult? = null

                // If the diff throws, res stays null and applyResult still runs, so the callback
                // is reached either way.
                try {
                    res = DiffCalculator.calculate(ItemDiffCallback(src.items, req, 1))
                } catch (e: Exception) {
                    if (Logger.enabled) {
                        Logger.e(e)
                    }
                }

                // applyResult gets the index, the new list, the result and the callback together
                // on Main.
                withContext(Dispatchers.Main) {
                    src.applyResult(index, req, res, arg)
                }
            }
        }
    }
}
