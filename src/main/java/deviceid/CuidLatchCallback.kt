/*
 * Converts a raw Pair result into a customer user id result and stores it in a shared holder,
 * counting the latch down only afterwards so a waiting thread reads the filled holder.
 */
package deviceid

import android.util.Pair
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class CuidLatchCallback(
    private val holder: Ref.ObjectRef<CustomerUserIdResult?>,
    private val latch: CountDownLatch,
) : app.ids.ResultCallback {
    override fun accept(result: Any?) {
        result as Pair<*, *>
        holder.element = DeviceIdProvider.toCustomerUserIdResult(result)
        latch.countDown()
    }
}
