package dispatch

import android.os.Handler
import android.os.Message
import app.review3.TrustpilotPromptState
import k3.e
import k3.h
import androidx.media3.common.util.ListenerSet

/**
 * A handler's callback, by kind. Kind 2: a listener set (TrustpilotPromptState's listener form) ends
 * an iteration: each listener that got events since the last end is told, with their flags.
 */
class MessageCallback(private val target: Any?, private val kind: Int) : Handler.Callback {
    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(msg: Message): Boolean {
        when (kind) {
            2 -> {
                val set = target as TrustpilotPromptState
                val onIterationFinished = set.promptCallbackOrIterationEvent as ListenerSet.IterationFinishedEvent<Any>
                for (holder in set.screenOrListeners as Iterable<k3.l_2>) {
                    if (!holder.d && holder.c) {
                        val flags = holder.b.e()
                        holder.b = androidx.media3.common.FlagSet.Builder()
                        holder.c = false
                        onIterationFinished.h(holder.a, flags)
                    }
                    // A new event queued by a listener starts its own iteration.
                    if ((set.loggerOrHandler as k3.v_2).a.hasMessages(1)) break
                }
                return true
            }
            else -> throw IllegalStateException("MessageCallback kind $kind")
        }
    }
}
