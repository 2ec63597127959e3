// Library name: Compose's LayoutCoordinates as app.actions.StateSetter/StateGetter hold it (onGloballyPositioned
// setters in compiled form).
package app.layout

typealias LayoutBounds = androidx.compose.ui.layout.LayoutCoordinates
