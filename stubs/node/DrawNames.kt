// Library name: Compose's ContentDrawScope (drawWithContent's scope) under the name node.ContentDrawScope.
package node

typealias ContentDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
