// Library names: Google datatransport's Event and Priority: k7.a_2(payload, priority,
// productData) (Event.ofData / ofTelemetry / ofUrgent by priority).
package k7

import com.google.android.datatransport.Event
import com.google.android.datatransport.Priority
import com.google.android.datatransport.ProductData

fun <T> a_2(payload: T, priority: Priority, productData: ProductData?): Event<T> = when (priority) {
    Priority.VERY_LOW -> if (productData == null) Event.ofTelemetry(payload) else Event.ofTelemetry(payload, productData)
    Priority.HIGHEST -> if (productData == null) Event.ofUrgent(payload) else Event.ofUrgent(payload, productData)
    else -> if (productData == null) Event.ofData(payload) else Event.ofData(payload, productData)
}
