package dispatchers

/** The SDK bootstrap's name for app.dispatch4.TaskDispatcher (opcode, first, second): its kind 27 reports the imported entries. */
typealias TaskDispatcher = app.dispatch4.TaskDispatcher
