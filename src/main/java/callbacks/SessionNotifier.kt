package callbacks

import app.sync.pipeline.MessagingHandler
import com.google.firebase.messaging.s
import model.TypeTag

/**
 * The config request's answer callback (MessagingHandler.handleFetch: `SessionNotifier(8, handler, trigger)`, handed to
 * the SDK's ConfigFetcher): the answer (null when none came) goes back to the handler with the snapshot it sent, as the
 * handler's own no-fetch paths enqueue it (the sync pipeline's TaskRunnable 0 then handles the finished fetch).
 * [trigger] is the sync trigger the request was sent for.
 */
class SessionNotifier(@JvmField val kind: Int, @JvmField val handler: MessagingHandler, @JvmField val trigger: TypeTag?) {
    fun onResult(message: s?) {
        handler.enqueue(handler.pendingSession, message)
    }
}
