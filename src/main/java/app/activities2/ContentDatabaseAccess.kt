package app.activities2

import life.enerjoy.parrot.db.ParrotDatabase
import xh.ContentStringsDao

/** The content strings' dao as MultiStateSuspendLambda kind 6 names it (ContentDatabase.getInstance().entryDao()). */
internal fun ParrotDatabase.entryDao(): ContentStringsDao = contentStringsDao()
