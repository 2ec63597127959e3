package sync

import app.coroutine4.EventLiveData

/**
 * The user-data sync's event stream: each module whose server copy was saved locally is posted
 * by its title (UserInfoSync.metaLock, which the challenge states and the avatar observe too).
 */
object SyncEvents {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val syncEvent: EventLiveData<Any?>
        get() = UserInfoSync.metaLock as EventLiveData<Any?>
}
