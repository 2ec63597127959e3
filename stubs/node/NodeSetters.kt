// Library names: ComposeUiNode.Companion (androidx.compose.ui.node) under the name that compiled-form
// Compose code imports from node: the node factory and the setters that Updater.set applies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

import androidx.compose.ui.node.ComposeUiNode

object NodeSetters {
    @JvmField val Constructor: Function0<ComposeUiNode> = ComposeUiNode.Constructor
    @JvmField val SetCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val SetCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SetMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val SetModifier = ComposeUiNode.SetModifier
    @JvmField val SetResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val constructor: Function0<ComposeUiNode> = ComposeUiNode.Constructor
    @JvmField val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
    @JvmField val constructorFactory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
    @JvmField val nodeFactory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
    @JvmField val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setModifier = ComposeUiNode.SetModifier
}

/** The same setters under the names ComposeNodeSetters and UiNodeSetters. */
typealias ComposeNodeSetters = NodeSetters
typealias UiNodeSetters = NodeSetters
