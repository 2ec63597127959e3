package util

import android.content.Context
import app.lanvafen.sync.RoomActions
import app.mainthread.MainThreadHelper
import app.preferences.SharedPrefs
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import operation.OperationType

/**
 * Base of the sync wrappers around the WS DAOs: each local change is recorded as a RoomAction of
 * [getEventName]'s type, which the syncer of that type later sends to the server. The companion
 * opens the app's key-value stores and resources.
 */
abstract class AppUtils {
    abstract fun getEventName(): String

    abstract fun buildRoomAction(value: Any, operationType: OperationType): RoomAction

    fun pushAction(value: Any, operationType: OperationType) {
        RoomActions.upsertAction(buildRoomAction(value, operationType))
    }

    companion object {
        /** The key-value store of the given id (one SharedPrefs file each). */
        @JvmStatic
        fun mmkvWithId(id: String): SharedPrefs = SharedPrefs.get(id)

        @JvmStatic
        fun createMmkv(id: String): SharedPrefs = SharedPrefs.get(id)

        @JvmStatic
        fun getLocalizedString(resId: Int): String = app.ui2.StringResources.text(context(), resId)

        private fun context(): Context = MainThreadHelper.context
    }
}
