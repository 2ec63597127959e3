// Stands in for a Compose foundation modifier node's internal state (which node is not known from the code) as
// app.compose.FragmentSupplier kind 3 reads it for a default bring-into-view rect: the node (attached or not) and its
// measured size (packed IntSize).
package state

import androidx.compose.ui.Modifier

class AppFragmentState(@JvmField val node: Modifier.Node) {
    @JvmField var size: Long = 0L
}
