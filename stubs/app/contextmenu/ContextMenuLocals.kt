// Stands in for Compose foundation's text context-menu composition local and its provider (foundation 1.8 internals; the
// served 1.7 has none), as WorkoutLambdaDispatcher kind 0 reads them: with no provider in scope no menu is shown.
package app.contextmenu

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.workout.handlers.ContextMenuRequest

object ContextMenuLocals {
    @JvmField
    val local: ProvidableCompositionLocal<ContextMenuProvider?> = staticCompositionLocalOf { null }
}

/** Shows a context menu for a request; returns when the menu is closed. */
fun interface ContextMenuProvider {
    suspend fun showContextMenu(request: ContextMenuRequest)
}
