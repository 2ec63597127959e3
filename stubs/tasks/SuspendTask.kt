// Stand-in for activity-compose's predictive back handler job (OnBackInstance's launched block) as app.holder.ResourceHolder
// kind 13 launches it (kind 19): while the callback is enabled, the handler gets the holder's event channel as a flow and
// must collect it to its end ("You must collect the progress flow").
package tasks

import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlin.coroutines.Continuation

class SuspendTask(
    private val callback: OnBackPressedCallback,
    private val handler: Function2<*, *, *>,
    private val holder: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (callback.isEnabled) {
            var completed = false
            @Suppress("UNCHECKED_CAST")
            val onBack = handler as suspend (Flow<Any?>) -> Unit
            // The holder (app.holder.ResourceHolder, an app class that stubs/ is compiled without) keeps the channel in first.
            @Suppress("UNCHECKED_CAST")
            val channel = holder.javaClass.getMethod("getFirst").invoke(holder) as Channel<Any?>
            onBack(channel.consumeAsFlow().onCompletion { completed = true })
            check(completed) { "You must collect the progress flow" }
        }
    }
}
