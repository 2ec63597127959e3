// Library name: Compose UI's ComposeUiNode.Companion setters (Constructor, SetMeasurePolicy, SetCompositionLocalMap,
// SetCompositeKeyHash, SetModifier) under the name app.guide3 BadgeDialogContent/BadgeEmptyContent import: node.NodeSetters.
package layoutnode

typealias UiNodeCallbacks = node.NodeSetters
