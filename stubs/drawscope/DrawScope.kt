// Library name: androidx.compose.ui.graphics.drawscope.DrawScope under the name drawscope.DrawScope.
package drawscope

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
