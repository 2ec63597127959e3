// Stand-in for firebase-perf's PerfSession (not served): a session id; toProtos answers the sessions' protos (their ids),
// or null when there are none.
package app.session

class SpanList(@JvmField val sessionId: String) {
    companion object {
        @JvmStatic fun toProtos(sessions: List<SpanList>): Array<Any?>? =
            if (sessions.isEmpty()) null else Array(sessions.size) { sessions[it].sessionId }
    }
}
