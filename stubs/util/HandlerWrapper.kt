// Stand-in: Media3's SystemHandlerWrapper (its message holder is package-private): the handler that the
// player's playback thread reads, and a holder that sends the message that it is given.
package util

import android.os.Handler
import android.os.Message

class HandlerWrapper(@JvmField val handler: Handler) {
    class MessageHolder {
        @JvmField var message: Message? = null

        fun sendToTarget() {
            message!!.sendToTarget()
            message = null
        }
    }

    companion object {
        @JvmStatic fun obtainMessageHolder(): MessageHolder = MessageHolder()
    }
}
