// Library names: ComposeUiNode.Companion (androidx.compose.ui.node) under the name that compiled-form
// Compose code imports from nodes: the node factory and the setters that Updater.set applies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package nodes

import androidx.compose.ui.node.ComposeUiNode

object NodeSetters {
    @JvmField val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
    @JvmField val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setModifier = ComposeUiNode.SetModifier
}

/** ComposeUiNode (its companion holds the node factory and setters) under the name UiNode. */
object UiNode {
    @JvmField val companion: Any = ComposeUiNode.Companion
}
