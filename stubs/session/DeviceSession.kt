// Stand-in for the Facebook SDK's internal CodelessManager device session id (getCurrentDeviceSessionID is internal): one random id, made on first use.
package session

import java.util.UUID

object DeviceSession {
    private var deviceSessionId: String? = null

    @Synchronized
    fun getDeviceSessionId(): String = deviceSessionId ?: UUID.randomUUID().toString().also { deviceSessionId = it }
}
