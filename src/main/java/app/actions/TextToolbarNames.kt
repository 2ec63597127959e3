// Stand-ins for Compose foundation 1.8's Android text toolbar internals (the served 1.7 has none), as app.actions.
// ActionModeCoroutine kind 0, ResultSupplier and TextActionMenuBuilder use them: the toolbar's state holder, the close
// signal, the floating action mode's callback and a RemoteAction item's click.
package app.actions

import android.app.RemoteAction
import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.billing.ProviderTask
import app.textmenu.TextToolbarHost
import kotlinx.coroutines.CompletableDeferred
import kotlin.math.roundToInt

/**
 * The text toolbar's state on [view]: the snapshot observer its reads are recorded with (and their change callbacks),
 * where the text's coordinates are, an optional builder customizer, and the open action mode / the posted start.
 */
open class StoreHolder(
    @JvmField val view: View,
    @JvmField val coordinatesProvider: () -> LayoutCoordinates,
) : TextToolbarHost {
    @JvmField val observer = SnapshotStateObserver { it() }
    @JvmField val dataBuilderCallback: (Any) -> Unit = { actionMode?.invalidate() }
    @JvmField val positionerCallback: (Any) -> Unit = { actionMode?.invalidateContentRect() }
    @JvmField var menuCustomizer: ((TextActionMenuBuilder) -> TextActionMenuBuilder?)? = null
    @JvmField var pendingShow: ProviderTask? = null
    @JvmField var actionMode: ActionMode? = null
}

/** The close signal of a shown menu: running it completes [closed]. */
class ActionRunnable2 : Runnable {
    @JvmField val closed = CompletableDeferred<Unit>()
    override fun run() {
        closed.complete(Unit)
    }
}

/** The floating action mode over a TextActionMenuBuilder: its menu, its anchor (the position supplier), closing on destroy. */
class ActionModeCallback(private val builder: TextActionMenuBuilder) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = builder.populateMenu(menu)
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = builder.populateMenu(menu)
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode) = builder.closeSignal.run()
    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        val bounds = builder.positionSupplier() as androidx.compose.ui.geometry.Rect
        outRect.set(bounds.left.roundToInt(), bounds.top.roundToInt(), bounds.right.roundToInt(), bounds.bottom.roundToInt())
    }
}

/** A RemoteAction item's click: sends the action's intent. */
class RemoteActionClickHandler(private val action: RemoteAction) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        action.actionIntent.send()
        return true
    }
}

/** LayoutCoordinates.localToRoot in compiled form (the offset packed in a Long). */
internal fun LayoutCoordinates.toRoot(packed: Long): Offset = localToRoot(Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt())))
