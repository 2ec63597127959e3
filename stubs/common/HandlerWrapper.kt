// Stand-in for a library's handler wrapper: its Handler and post(Runnable).
package common

import android.os.Handler

class HandlerWrapper(val handler: Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}
