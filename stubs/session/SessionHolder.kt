// Stand-in for a library's session holder: the current session, the handler that its updates are posted on and the
// listeners that hear of each new session (common.SessionUpdate).
package session

class SessionHolder(var session: Any?, val handler: Any) {
    val listeners = ArrayList<(Any?) -> Unit>()
}
