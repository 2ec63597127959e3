package app.json

import I4.t

class DatabaseAdapters(val database: t) {
    val entityAdapter = AppUtils(0)
    /**
     * Index 0 makes insertAdapter bind CustomTrackerEvent entities with OR ABORT.
     */
    val insertAdapter = MultiEntityInsertAdapter(0)
}
