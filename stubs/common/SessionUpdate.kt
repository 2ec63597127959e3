// Stand-in for a library's posted session update: tells the holder's listeners of the new session.
package common

import session.SessionHolder

class SessionUpdate(val holder: SessionHolder, val session: Any?, val kind: Int) : Runnable {
    override fun run() {
        for (listener in holder.listeners.toList()) listener(session)
    }
}
