package deviceid

import android.util.Pair
import ids.IdCallback
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class CuidLatchCallback(
    private val holder: Ref.ObjectRef<CustomerUserIdResult?>,
    private val latch: CountDownLatch,
) : IdCallback<Pair<*, *>> {
    override fun accept(result: Pair<*, *>) {
        holder.element = DeviceIdProvider.toCustomerUserIdResult(result)
        // The result is stored before the count-down, so a thread released by await sees it.
        latch.countDown()
    }
}
