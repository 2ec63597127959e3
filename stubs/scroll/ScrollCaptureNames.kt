// Stand-in for Compose UI's internal ScrollCaptureCandidate (androidx.compose.ui.scrollcapture) that app.core.AppUtils.traverseSemantics reports: a scrolling node, its depth, its viewport bounds in the window and its coordinates; the collector that takes each.
package scroll

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

class ScrollCaptureCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBoundsInWindow: IntRect,
    val coordinates: LayoutCoordinates,
)

typealias CandidateCollector = (ScrollCaptureCandidate) -> Unit
