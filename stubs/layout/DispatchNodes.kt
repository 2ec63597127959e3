// Stands in for Compose ui's internal LayoutNode pieces that app.ui.workout.DispatchingLambda walks (kind 3: the semantics
// walk over a node chain; kind 4: a lookahead pass placing the children): the layout node, its layout state and
// lookahead pass, alignment-line state, coordinator and lookahead layer, the chain's tail, delegating and semantics nodes.
package layout

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.semantics.SemanticsConfiguration
import chain.ModifierChain
import collection.NodeVector
import collection.NodeVectorList
import modifier.ModifierNode

class TailNode : ModifierNode()

abstract class DelegatingModifierNode : ModifierNode() {
    var delegate: ModifierNode? = null
}

interface SemanticsProvidingNode {
    fun shouldClearDescendantSemantics(): Boolean
    fun shouldMergeDescendantSemantics(): Boolean
    fun applySemantics(settings: SemanticsConfiguration)
}

object NodeVectors {
    /** The next node of a walk's stack (null when the stack is missing or empty). */
    @JvmStatic
    fun pop(stack: NodeVector?): ModifierNode? = stack?.removeLast() as ModifierNode?
}

enum class ParentUsage { InMeasureBlock, InLayoutBlock, NotUsed }

class AlignmentState {
    var usedDuringParentLayout = false
    var previousUsedDuringParentLayout = false
}

class LookaheadLayer {
    var isPlacingForAlignment = false
}

class Coordinator {
    var lookaheadLayer: LookaheadLayer? = null

    fun currentLookaheadLayer(): LookaheadLayer? = lookaheadLayer
}

class LayoutTreeNode(val nodes: ModifierChain) {
    val layoutState = NodeLayoutState(this)
    val childNodes = NodeVector()

    fun childrenVector(): NodeVector = childNodes

    fun children(): Any = NodeVectorList(childNodes)
}

class NodeLayoutState(val layoutNode: LayoutTreeNode) {
    var nextChildPlaceOrder = 0
    var lookaheadPass: LookaheadPass? = null
}

class LookaheadPass(val layoutState: NodeLayoutState, private val coordinator: Coordinator) {
    var placeOrder = Int.MAX_VALUE
    var previousPlaceOrder = Int.MAX_VALUE
    var measuredByParent = ParentUsage.NotUsed
    val alignmentLines = AlignmentState()
    var isPlaced = false

    fun innerCoordinator(): Coordinator = coordinator

    /** Marks this child (and, with the flag, its subtree) as not placed. */
    @Suppress("UNUSED_PARAMETER")
    fun markSubtreeAsNotPlaced(withSubtree: Boolean) {
        isPlaced = false
    }
}

fun interface LookaheadPlacement {
    fun measureResult(): MeasureResult
}
