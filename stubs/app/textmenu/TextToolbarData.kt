// Stand-ins for Compose foundation 1.8's text toolbar internals (the served 1.7 has none), as app.actions.ActionModeCoroutine,
// ResultSupplier and TextActionMenuBuilder use them: the hosts a toolbar request runs on, the menu's data provider and an
// open menu request.
package app.textmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CompletableDeferred

/** What a text toolbar request runs on: the action-mode holder (app.actions.StoreHolder) or the menu-request host. */
interface TextToolbarHost

/** A text context menu's data provider: the menu's data (a textmenu.ActionSectionSpec) and its anchor bounds in [coordinates]. */
interface ContextMenuDataSource {
    fun data(): Any?
    fun boundsIn(coordinates: LayoutCoordinates): Rect
}

/** One open menu request: [completion] completes when the menu closes. */
class MenuRequest(@JvmField val source: ContextMenuDataSource?) {
    @JvmField val completion = CompletableDeferred<Unit>()
}

/** Holds the menu request being shown (null: none). */
open class MenuRequestHost : TextToolbarHost {
    @JvmField val activeRequest: MutableState<MenuRequest?> = mutableStateOf(null)
}
