/*
 * RemoteSync is the base class for the per-type sync classes. Each subclass supplies its type
 * name, upload and download. The shared helpers read and write RoomActions records, keyed by that
 * type and a related id.
 */
package sync2

import app.lanvafen.sync.RoomActions
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import profile.ui.CallbackDispatcher

abstract class RemoteSync {
    abstract val actionType: String
    abstract suspend fun uploadActions(
        actions: ArrayList<RoomAction>,
        uiCallback: CallbackDispatcher
    )

    abstract suspend fun downloadChanges(): Any

    fun hasActionAtLeast(version: Int, relatedId: String): Boolean {
        val action = RoomActions.findAction(
            actionType, relatedId
        )
        // Returns false when nothing is recorded. For example, a record at 4 checked against
        // version 4 gives true.
        return action != null && action.version >= version
    }

    fun recordAction(version: Int, relatedId: String) {
        RoomActions.recordAction(version = version,
            actionType = actionType,
            relatedId = relatedId
        )
    }
}
