package app.callbacks

/** An app callback that MediaHelper and TrackerConfig implement; the code calls no member of it. */
interface AppCallback
