package app.json

import life.enerjoy.customtracker.core.CustomTrackerEvent

/**
 * The custom tracker's event DAO (CustomTrackerDatabase.eventDao()); app.json.DatabaseAdapters
 * is its implementation.
 */
interface EventDao {
    /** Stores one event (its id is the key). */
    fun insert(event: CustomTrackerEvent)

    /** The stored events, oldest first. */
    fun getAll(): List<CustomTrackerEvent>

    /** Deletes these events (by id); the count deleted. */
    fun delete(events: List<CustomTrackerEvent>): Int
}
