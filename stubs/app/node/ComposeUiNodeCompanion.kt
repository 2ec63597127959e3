// Library names: ComposeUiNode.Companion (androidx.compose.ui.node) under the name that compiled-form code imports
// from app.node (app.guide3.BoxContentBuilder): the node factory and the setters that Updater.set applies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.node

import androidx.compose.ui.node.ComposeUiNode

object ComposeUiNodeCompanion {
    @JvmField val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
    @JvmField val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setModifier = ComposeUiNode.SetModifier
}
