package app.touch

/** The listener that MediaHelper's touch constructor takes; the code calls no member of it. */
interface TouchListener
