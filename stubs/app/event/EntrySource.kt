// Stand-in for a library internal merged into app.tasks.TaskDispatcher: why an event handler or a sync runs (requested, updated,
// retry), as the trigger tags (model.TypeTag) that EventHandler.dispatch and SyncManager.requestSync take.
package app.event

import model.TypeTag

object EntrySource {
    @JvmField val REQUESTED = TypeTag("requested")
    @JvmField val UPDATED = TypeTag("updated")
    @JvmField val RETRY = TypeTag("retry")
}
