package events

import androidx.media3.common.util.ListenerSet

/**
 * A queued event, by kind. Kind 5: one event of a listener set (TrustpilotPromptState's listener
 * form) goes to each listener of the set's copy that is not released, whose flags take its flag.
 */
class EventDispatch(
    private val listeners: Iterable<k3.l_2>,
    private val eventFlag: Int,
    private val event: ListenerSet.Event<Any>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            5 -> for (holder in listeners) {
                if (holder.d) continue
                if (eventFlag != -1) holder.b.add(eventFlag)
                holder.c = true
                event.invoke(holder.a)
            }
            else -> throw IllegalStateException("EventDispatch kind $kind")
        }
    }
}
