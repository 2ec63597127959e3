package app.lanvafen.sync

import life.enerjoy.justfit.lanvafen.sync.action.RoomAction

/** Queues a record's action for the next sync push (app.util6.AppUtils.createRecord / deleteRecord). */
object RoomActionDispatcher {
    fun dispatch(action: RoomAction) {
        RoomActions.upsertAction(action)
    }
}

/** What a record's queued action does (app.util6.AppUtils.createAction's argument). */
enum class DispatchType {
    Create,
    Delete,
}
