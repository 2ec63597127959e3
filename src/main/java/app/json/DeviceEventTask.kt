package app.json

import common.CurrentPageProgressRecorder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that MultiTypeHandler launches on IO for a VIP user with a last attribution
 * path (`DeviceEventTask(pathId, 1, userId, null)`): kind 1 sends the path id for the user, the
 * same job as UserSessionHandler's `CurrentPageProgressRecorder.sendSavePathIdEvent2(pathId, userId)`.
 * SuspendTask's kind 10 builds kind 2 (`DeviceEventTask(s, 2, deviceEvent)`), whose job no caller tells.
 */
class DeviceEventTask(
    private val first: String,
    private val kind: Int,
    private val second: String,
    private val completion: Continuation<Any?>? = null
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> CurrentPageProgressRecorder.sendSavePathIdEvent2(first, second)
        else -> throw IllegalStateException("DeviceEventTask kind $kind")
    }
}
