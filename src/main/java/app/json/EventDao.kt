package app.json

/**
 * The custom tracker's event DAO (CustomTrackerDatabase.eventDao()); app.json.DatabaseAdapters
 * is its implementation.
 */
interface EventDao
