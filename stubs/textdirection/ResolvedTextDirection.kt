// Library name: Compose UI text's ResolvedTextDirection under textdirection.
package textdirection

typealias ResolvedTextDirection = androidx.compose.ui.text.style.ResolvedTextDirection
