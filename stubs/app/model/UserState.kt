// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 12: the user's state as a session reports it.
package app.model

enum class UserState { ACTIVE }
