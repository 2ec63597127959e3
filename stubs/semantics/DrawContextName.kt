// Library name: Compose ui's DrawContext (androidx.compose.ui.graphics.drawscope) under the package semantics.
package semantics

typealias DrawContext = androidx.compose.ui.graphics.drawscope.DrawContext
