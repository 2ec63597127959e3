package app.cursor

/** A position in a sink's data (AnalyticsBridge's sink has none). */
interface Cursor2
