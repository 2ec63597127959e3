package app.ui2

/** Compose's Matrix under the name LocalToScreenFunction maps. */
typealias LayoutTransform = androidx.compose.ui.graphics.Matrix
