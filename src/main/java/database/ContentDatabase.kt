package database

/** The content strings' database (MultiStateSuspendLambda kind 6): the app's ParrotDatabase. */
typealias ContentDatabase = life.enerjoy.parrot.db.ParrotDatabase
