// Stands in for Compose foundation's internal LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode as
// LocalToScreenFunction reads it: the node's layout coordinates, held in a state (pendingNode), null while not placed.
package app.ui.text

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates

interface StepSource {
    val pendingNode: State<LayoutCoordinates?>
}
