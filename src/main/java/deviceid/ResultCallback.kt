/*
 * Converts the IDs library's raw Pair result into a typed result by kind, reports its status
 * through DeviceIdProvider.reportError, then passes it to the wrapped callback.
 */
package deviceid

import android.util.Pair
import app.ids.InitStatus

class ResultCallback(
    private val callback: Function1<*, *>,
    private val kind: Int, // 0 for cuid, 1 for gaid
) : app.ids.ResultCallback {
    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        result as Pair<*, *>
        when (kind) {
            0 -> {
                // cuid
                val cuidResult = DeviceIdProvider.toCustomerUserIdResult(result)
                DeviceIdProvider.reportError(cuidResult.error, cuidResult.id, "cuid")
                (callback as Function1<CustomerUserIdResult, Unit>).invoke(cuidResult)
            }

            else -> {
                // gaid
                val gaidResult = result as Pair<String, InitStatus>
                // Advertising id results are Pair(id, status); reporting runs before the callback,
                // so a debug exception in reportError keeps the callback from running.
                val gaidResultCopy = AdvertisingIdResult(gaidResult.first, gaidResult.second)
                DeviceIdProvider.reportError(gaidResultCopy.error, gaidResultCopy.id, "gaid")
                (callback as Function1<AdvertisingIdResult, Unit>).invoke(gaidResultCopy)
            }
        }
    }
}
