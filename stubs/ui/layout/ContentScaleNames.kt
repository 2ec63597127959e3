// Library name: Compose's ContentScale (androidx.compose.ui.layout) under the name that app.helpers.AppUtils imports from ui.layout.
package ui.layout

typealias ContentScale = androidx.compose.ui.layout.ContentScale
