// Library names: short names of androidx.compose.ui.node (ComposeUiNode and its setters, draw
// and traversal nodes) that the app's compiled-form Compose code uses.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")

@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package y1

import androidx.compose.ui.node.ComposeUiNode

typealias i_2 = Function0<ComposeUiNode>
typealias h_2 = Function2<ComposeUiNode, Int, Unit>

/** ComposeUiNode.Companion: the node factory and the setters that Updater.set applies. */
object j_2 {
    @JvmField val b: Function0<ComposeUiNode> = ComposeUiNode.Constructor
    @JvmField val d = ComposeUiNode.SetModifier
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    @JvmField val g: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
}
