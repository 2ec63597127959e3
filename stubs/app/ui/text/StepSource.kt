// Stands in for Compose foundation's internal LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode as
// LocalToScreenFunction reads it: the node's layout coordinates, held in a state (pendingNode), null while not placed;
// TextInputBridge reads whether it is attached (active) and its coroutine scope.
package app.ui.text

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import kotlinx.coroutines.CoroutineScope

interface StepSource : PlatformTextInputModifierNode {
    val pendingNode: State<LayoutCoordinates?>

    val active: Boolean get() = node.isAttached

    fun scope(): CoroutineScope = node.coroutineScope
}
