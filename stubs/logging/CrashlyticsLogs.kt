// Stand-ins for Crashlytics' internal log and user-metadata writers (crash reporting is not rebuilt): RemoteLogger takes a
// log line; SessionLogger's metadata keeps the last user id (marked as not yet written) and the background executor
// that host.RouterTask runs on.
package logging

import background.CrashlyticsBackground
import java.util.concurrent.atomic.AtomicMarkableReference

fun interface RemoteLogger {
    fun log(message: String, fromNative: Boolean)
}

class SessionLogger(val routerHolder: Holder) {
    class Holder(val metadata: Metadata)

    class Metadata(val background: CrashlyticsBackground) {
        val lastValue = AtomicMarkableReference<String?>(null, false)
    }
}
