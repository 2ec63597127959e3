// Library name: Compose ui's PointerInputModifierNode (the node whose pointer batch app.holder.ResourceHolder kind 15 holds).
package inputnode

typealias InputNode = androidx.compose.ui.node.PointerInputModifierNode
