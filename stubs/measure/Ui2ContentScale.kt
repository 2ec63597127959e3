// Library name: Compose's ContentScale (androidx.compose.ui.layout) as measure.ContentScale.
package measure

typealias ContentScale = androidx.compose.ui.layout.ContentScale
