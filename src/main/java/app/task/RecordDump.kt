package app.task

import app.beatmap.CursorUtil

/** The event upload's debug text of one record (BackgroundTask kind 2, read only with TagLogger.ENABLED). */
fun CursorUtil.Companion.dump(record: Any?): String = record.toString()
