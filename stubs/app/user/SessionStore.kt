// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 12: the stored session (active-since time, user state, token).
package app.user

import app.model.UserState

interface SessionStore {
    fun activeSince(): Long?
    fun userState(): UserState?
    fun token(): String?
}
