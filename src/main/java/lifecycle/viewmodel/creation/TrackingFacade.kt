package lifecycle.viewmodel.creation

import session.SessionIds
import tracking.TrackingComponents

/** The tracking SDK as the app reaches it: the open session (AppCore.setTrackingEnabled submits to it). */
interface TrackingFacade {
    /** The open session: its id as context and the SDK's components as config; null while none is open. */
    fun currentSession(): Session? = SessionIds.current()?.let { Session(it, TrackingComponents) }

    class Session(val context: Any?, val config: Any?)

    companion object {
        @JvmField
        val instance: TrackingFacade = object : TrackingFacade {}
    }
}
