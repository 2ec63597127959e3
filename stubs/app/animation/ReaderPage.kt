// Stand-in: Play services measurement's internal event task (the runnable that the service's worker runs to log an
// event for an app id), as app.handler.MultiTypeHandler's logEvent builds it: ReaderPage(kind, owner, appId, name,
// params, flag). Running it writes the event to logcat.
package app.animation

import android.os.Bundle
import android.util.Log

class ReaderPage(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val appId: String?,
    @JvmField val name: String?,
    @JvmField val params: Bundle?,
    @JvmField val flag: Boolean,
) : Runnable {
    override fun run() {
        Log.i("Measurement", "event $name for $appId: $params")
    }
}
