// Stand-in for Compose UI's internal AndroidContentCaptureManager (its change checker's state), ContentCaptureEvent and ContentCaptureEventType, merged into app.tasks.TaskDispatcher kind 21.
package app.capture

import androidx.compose.ui.semantics.SemanticsNode
import java.util.concurrent.LinkedBlockingQueue

enum class ContentCaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }

class ContentCaptureEvent(val id: Int, val timestamp: Long, val type: ContentCaptureEventType, val structure: Any?)

/** The compose view that the manager watches: it lays out and owns the semantics tree. */
interface CaptureView {
    fun measureAndLayout(sendPointerUpdate: Boolean)
    val semanticsOwner: CaptureSemantics
}

/** The view's semantics tree (SemanticsOwner's root is internal to Compose UI). */
fun interface CaptureSemantics {
    fun rootNode(): SemanticsNode
}

/** The packed id set of androidx.collection (elements and metadata words are internal there). */
class PackedIdSet(@JvmField val elements: IntArray, @JvmField val metadata: LongArray)

/** The manager: the ids last seen, the events waiting to be sent and the signal that wakes the sender. */
abstract class ContentCaptureTracker(val view: CaptureView) {
    var knownIds: PackedIdSet = PackedIdSet(IntArray(0), LongArray(0))
    val events: MutableList<ContentCaptureEvent> = ArrayList()
    val eventSignal = LinkedBlockingQueue<Unit>()
    var timestamp: Long = 0L
    var previousRoot: Any? = null
    var changeCheckPending: Boolean = false

    abstract fun isEnabled(): Boolean
    abstract fun currentNodes(): Set<Int>
    abstract fun sendAppearEvents(node: SemanticsNode, previous: Any?)
    abstract fun updateBuffer(nodes: Set<Int>)
    abstract fun notifyChanges()
}
