// Library name: Compose's Path (a text range's path, getPathForRange) under graphics.PathHolder.
package graphics

typealias PathHolder = androidx.compose.ui.graphics.Path
