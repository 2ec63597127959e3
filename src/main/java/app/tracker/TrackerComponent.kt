package app.tracker

/** A tracking part: MediaHelper and TrackerConfig are ones; the code calls no member of it. */
interface TrackerComponent
