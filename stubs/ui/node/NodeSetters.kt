// Library names: ComposeUiNode.Companion (androidx.compose.ui.node) under the name that compiled-form
// Compose code imports from ui.node: the node factory and the setters that Updater.set applies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ui.node

import androidx.compose.ui.node.ComposeUiNode

object NodeSetters {
    @JvmField val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
    @JvmField val keyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val localMap = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val measurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val modifier = ComposeUiNode.SetModifier
}

/** ComposeUiNode.Companion under the name ComposeNodeSetters (the members of node.NodeSetters). */
typealias ComposeNodeSetters = node.NodeSetters
