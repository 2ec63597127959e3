// Library names: ComposeUiNode.Companion (androidx.compose.ui.node) under the name that compiled-form
// Compose code imports from app.node: the node factory and the setters that Updater.set applies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.node

import androidx.compose.ui.node.ComposeUiNode

object NodeOps {
    @JvmField val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
    @JvmField val setKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setModifier = ComposeUiNode.SetModifier
    @JvmField val setPolicy = ComposeUiNode.SetMeasurePolicy
}
