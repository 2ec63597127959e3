// Stand-ins for Compose UI layout-node internals as app.dispatch.DispatchFunction's kinds use them: a layout node
// whose modifier is replaced (kind 4); the alignment-line builder of a measured child (kind 11: used, its
// coordinator, offset and size as packed Longs, and the recorded line positions); a weak entry of a session's
// request list (kind 15).
package node

import androidx.compose.ui.Modifier
import java.lang.ref.WeakReference

class LayoutNode {
    var modifier: Modifier = Modifier
        private set

    fun updateModifier(modifier: Modifier) {
        this.modifier = modifier
    }
}

class AlignmentLineBuilder(@JvmField val coordinator: Coordinator) {
    @JvmField var used = false
    @JvmField var offset = 9223372034707292159L
    @JvmField var size = 0L
    val lines = LinkedHashMap<Any?, Int>()

    fun record(line: Any?, position: Int) {
        lines[line] = position
    }

    /** A measured node's coordinator: its coordinates and owner node. */
    class Coordinator(private val coordinates: Coordinates, private val owner: OwnerNode) {
        fun coordinates(): Coordinates = coordinates
        fun ownerNode(): OwnerNode = owner
    }

    /** Packed position (x high, y low 32 bits of a Float pair) and size (width high, height low) of a node. */
    class Coordinates(private val packedPosition: Long, private val packedSize: Long) {
        fun positionOf(local: Long): Long = packedPosition + local
        fun size(): Long = packedSize
    }

    class OwnerNode {
        val alignmentTracker = AlignmentTracker()
    }

    class AlignmentTracker {
        var updateRequests = 0
            private set

        fun requestUpdate() {
            updateRequests++
        }
    }
}

class WeakEntry(referent: Any?) : WeakReference<Any?>(referent)
