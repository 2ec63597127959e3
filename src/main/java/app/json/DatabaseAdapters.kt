package app.json

import I4.t

/**
 * The custom tracker's event DAO (EventDao) on its database: the delete and insert adapters of
 * CustomTrackerEvent rows.
 */
class DatabaseAdapters(val database: t) : EventDao {
    val entityAdapter = AppUtils(0)
    /**
     * Index 0 makes insertAdapter bind CustomTrackerEvent entities with OR ABORT.
     */
    val insertAdapter = MultiEntityInsertAdapter(0)
}
