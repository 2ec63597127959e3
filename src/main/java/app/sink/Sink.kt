package app.sink

import app.cursor.Cursor2

/** Data written out; released when done. */
interface Sink {
    fun getCursor(): Cursor2?
    fun release()
}
