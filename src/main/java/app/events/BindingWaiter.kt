/*
 * Lets a caller bind to a service and block on latch until the binding reports back, with binder
 * holding the service's IBinder or staying null when the binding returns none.
 */
package app.events

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class BindingWaiter : ServiceConnection {
    @JvmField
    var binder: IBinder? = null

    @JvmField
    val latch = CountDownLatch(1)

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        binder = service
        latch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Not used
    }

    override fun onNullBinding(name: ComponentName) {
        latch.countDown()
    }
}
