package xh

import I4.t
import app.json.MultiEntityInsertAdapter

/**
 * StringsRepository runs its content-string queries against this db handle.
 */
class ContentStringsDao(val db: t) {
    val converter = MultiEntityInsertAdapter(22)
}
