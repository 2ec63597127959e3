package ui.compose

/** Layout coordinates under the name LocalToScreenFunction reads the text input node's placement by. */
typealias PopupMeasureResult = androidx.compose.ui.layout.LayoutCoordinates
