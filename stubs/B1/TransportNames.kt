// Library names: Google datatransport's Transport, B = schedule(event, callback)
// (app.window.MultiHolder's billing logger).
package B1

import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.datatransport.TransportScheduleCallback

@Suppress("UNCHECKED_CAST")
fun Transport<Any?>.B(event: Event<*>, callback: TransportScheduleCallback) = schedule(event as Event<Any?>, callback)
