// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 11: a config snapshot, its values by key and its version.
package app.model

class ModuleKey(val values: Map<String, Any?>, val version: Int)
