package xh

import I4.t
import app.json.MultiEntityInsertAdapter

/**
 * getStringEntity runs its query against this db handle.
 */
class StringsDao(val db: t) {
    val converter = MultiEntityInsertAdapter(23)
}
