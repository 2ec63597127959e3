// Stand-in for a library internal merged into app.tasks.TaskDispatcher: why an event handler or a sync runs (requested, updated, retry).
package app.event

enum class EntrySource { REQUESTED, UPDATED, RETRY }
