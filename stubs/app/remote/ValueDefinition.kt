// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 11: a config value's declared type and the options it may take (none: any value).
package app.remote

class ValueOption(val value: String)

class ValueDefinition(val type: ValueType, val options: List<ValueOption>)
