// Library names: ComposeUiNode.Companion's node factory and setters under the name app.pricing.ui.ScreenLambda imports.
package node

typealias UiNodes = NodeSetters
