// Stand-in for the Facebook SDK's on-device event service (RemoteServiceWrapper's private state) as app.events.PurchaseEventFilter
// and PendingDeepLink use it: isServiceAvailable caches whether the service resolves, resolveService looks for the Facebook
// app's receiver service (RemoteServiceWrapper's public action and packages), sendEvents hands events to it: no service can be
// bound here, so it sends nothing and says so (false).
package app.events

import android.content.Context
import android.content.Intent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

object EventStore {
    @JvmField var isServiceAvailable: Boolean? = null

    fun resolveService(context: Context): Any? {
        val packages = listOf(RemoteServiceWrapper.RECEIVER_SERVICE_PACKAGE, RemoteServiceWrapper.RECEIVER_SERVICE_PACKAGE_WAKIZASHI)
        for (pkg in packages) {
            val intent = Intent(RemoteServiceWrapper.RECEIVER_SERVICE_ACTION).setPackage(pkg)
            context.packageManager.resolveService(intent, 0)?.let { return it }
        }
        return null
    }

    @Suppress("UNUSED_PARAMETER")
    fun sendEvents(type: RemoteServiceWrapper.EventType, applicationId: String, events: List<Any?>): Boolean = false
}
