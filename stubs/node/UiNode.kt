// Library name: ComposeUiNode.Companion (the layout node's constructor and setters) under node.UiNode = node.NodeSetters.
package node

typealias UiNode = NodeSetters
