// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 12: a session update (user state, token), each null when not sent.
package app.account

class SessionData(@JvmField val userState: Any?, @JvmField val token: Any?)
