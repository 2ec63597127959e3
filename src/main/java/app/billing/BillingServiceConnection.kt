/*
 * When the billing service binds, this gets its interface by reflectively calling the static
 * asInterface on the in-app billing Stub class, then stores the outcome in
 * BeatMapUtils.billingService.
 */
package app.billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.crash2.CrashReporter
import app.sdk.ContextHelper

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val d = BeatMapUtils.connected
        val context = ContextHelper.getContext()
        var result: Any? = null
        // The call is skipped while CrashReporter reports ReflectionInvoker as recorded. In that
        // case, or on failure, result stays null and null is stored.
        if (!CrashReporter.isRecorded(ReflectionInvoker::class.java)) {
            try {
                result = ReflectionInvoker.invoke(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (ex: Throwable) {
                CrashReporter.recordThrowable(ex, ReflectionInvoker::class.java)
            }
        }
        BeatMapUtils.billingService = result
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
