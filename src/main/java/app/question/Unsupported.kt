package app.question

/** A value type that PrefsStore neither reads nor writes. */
class Unsupported
