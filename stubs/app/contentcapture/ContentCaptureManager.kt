// Stands in for Compose ui's internal AndroidContentCaptureManager as app.util6.AppUtils.applyTranslations reads it: the
// current semantics nodes by virtual id (SemanticsNodeWithAdjustedBounds: the node and its bounds; the node's own,
// unmerged configuration is internal to SemanticsNode, so the entry's node carries it).
package app.contentcapture

import android.graphics.Rect
import androidx.compose.ui.semantics.SemanticsConfiguration

class CapturedSemanticsNode(val id: Int, val unmergedConfig: SemanticsConfiguration)

class SemanticsNodeEntry(val semanticsNode: CapturedSemanticsNode, val adjustedBounds: Rect)

class ContentCaptureManager(val currentSemanticsNodes: Map<Int, SemanticsNodeEntry>)
