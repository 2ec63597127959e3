package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * The marker that layout.DispatchFunction1's default branch sets on a semantics receiver. Nothing
 * in the app reads it back; it only marks the node.
 */
object SemanticsKeys {
    val markerKey = SemanticsPropertyKey<Unit>("Marker")
}
