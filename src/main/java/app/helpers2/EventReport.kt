package app.helpers2

/**
 * One crash-report event as app.events2.EventFileStore saves it (ReportSerializer writes it out as JSON into the
 * session's event file); the store reads none of its parts.
 */
class EventReport
