package app.coroutine5

import deviceid.DeviceIdProvider

internal class UcResultFetchCoroutine {
    suspend fun run(): String? {
        // The result is nullable, so callers must handle a missing device id.
        return (DeviceIdProvider.getCuidSuspend().id)
    }
}
