package results

/** A task's result as the task dispatcher hands it on (app.dispatch4.TaskDispatcher reads result). */
class ResultHolder(@JvmField val result: Any?)
