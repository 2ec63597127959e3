// Library name: Compose's Offset under the name app.flow.FlowCollectorCoroutine imports (the press position it reports).
package app.geometry

typealias Offset = androidx.compose.ui.geometry.Offset
