package app.program

/** The sync manager's name for the SDK's program listener (its scheduler: update takes the programs a sync brings). */
typealias ProgramListener = listeners.ProgramListener
