package app.json

/**
 * The custom tracker's event DAO (CustomTrackerDatabase.eventDao()); tracker.CustomTrackerEventDao
 * is its implementation.
 */
interface EventDao
