// Stand-in for Firebase Sessions' internal session-data store names (served firebase-sessions has no public ones): the
// corruption handler of its session-data file (defaults = the session generator: create(current) makes a new session
// after current) and SessionData (the session's details, its time in background, the per-process data), as
// profile.ui.CallbackDispatcher kind 15 replaces corrupt session data with a fresh session.
package settings

import java.util.UUID

class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)

class SessionGenerator {
    fun create(current: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "").lowercase()
        return SessionDetails(
            sessionId = id,
            firstSessionId = current?.firstSessionId ?: id,
            sessionIndex = if (current == null) 0 else current.sessionIndex + 1,
            sessionStartTimestampUs = System.currentTimeMillis() * 1000,
        )
    }
}

class CorruptionHandler(val defaults: SessionGenerator = SessionGenerator())

data class ActionResult(
    val sessionDetails: SessionDetails,
    val backgroundTime: Long?,
    val processDataMap: Map<String, Any?>?,
)
