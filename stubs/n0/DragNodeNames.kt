// Stand-ins for Compose foundation internals of its draggable node (DragGestureNode) that the guide's ComposeLambda 23 (the
// node's drag callback) reads: C_2 the node (u0 its own movement since the drag began, a packed Offset, by which the
// velocity tracker shifts positions; r0 where drag events go while a drag runs), n_2 a drag delta event (a: packed Offset),
// C_2.Events the node's event queue (e: send one without waiting).
package n0

import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.Channel

class C_2 : Modifier.Node() {
    @JvmField var u0: Long = 0L
    @JvmField var r0: Events? = null

    class Events(@JvmField val channel: Channel<n_2> = Channel(Channel.UNLIMITED)) {
        fun e(event: n_2) = channel.trySend(event)
    }
}

class n_2(@JvmField val a: Long)
